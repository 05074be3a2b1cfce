/*
 * Mutable record with an email, a queue number, a numeric status, a keterangan and a tanggal, each
 * exposed through a plain getter and setter.
 */
package weldevik.speedq.dataList;

public class ReportedUserQueueData {
    private String email;
    private int noAntre;
    /**
     * Starts at 0 like noAntre; the setters accept any int, and the string setters accept null.
     */
    private int statusAntre;
    private String keterangan;
    private String tanggal;

    public String getEmail(){
        return email;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public int getNoAntre(){
        return noAntre;
    }

    public void setNoAntre(int noAntre){
        this.noAntre = noAntre;
    }

    public int getStatusAntre(){
        return statusAntre;
    }

    public void setStatusAntre(int statusAntre){
        this.statusAntre = statusAntre;
    }

    public String getKeterangan(){
        return keterangan;
    }

    public void setKeterangan(String keterangan){
        this.keterangan = keterangan;
    }

    public String getTanggal(){
        return tanggal;
    }

    public void setTanggal(String tanggal){
        this.tanggal = tanggal;
    }
}
