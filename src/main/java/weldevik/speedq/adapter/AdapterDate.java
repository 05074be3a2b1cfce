/*
 * Plain mutable holder for one integer status and five string fields, each with a getter and
 * setter that do no checks or conversion. Fields start as 0 or null until set, and nothing here
 * ties them to one another.
 */
package weldevik.speedq.adapter;

public class AdapterDate {
    private int status;
    private String buka,tutup,tgl,capacity,queue;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBuka() {
        return buka;
    }

    public void setBuka(String buka) {
        this.buka = buka;
    }

    public String getTutup() {
        return tutup;
    }

    public void setTutup(String tutup) {
        this.tutup = tutup;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getQueue() {
        return queue;
    }

    public void setQueue(String queue) {
        this.queue = queue;
    }
}
