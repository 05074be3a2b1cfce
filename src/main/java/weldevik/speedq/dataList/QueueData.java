/*
 * Read-only holder of a queue number, an email, a profile image string, a tanggal and a
 * keterangan; the class itself offers getters but no setters.
 */
package weldevik.speedq.dataList;

public class QueueData {
    private String tanggal;
    private String keterangan;
    private int noAntrean;
    private String email;
    private String imageProfile;

    public int getNoAntrean(){
        return noAntrean;
    }

    public String getKeterangan(){return keterangan;}

    public String getTanggal() {
        return tanggal;
    }

    public String getEmail() {return email;}

    public String getImageProfile(){return imageProfile;}
}
