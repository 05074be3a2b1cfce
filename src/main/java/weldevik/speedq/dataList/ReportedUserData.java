/*
 * Mutable record of a reported queue entry: a queue number, keterangan texts for spot and user, an
 * email, a profile image string, and tanggal strings for the report and the queue. Each field has
 * a plain getter and setter.
 */
package weldevik.speedq.dataList;

public class ReportedUserData {
    /**
     * Defaults to 0, and the strings to null, until a setter runs; the setters store values
     * without checks.
     */
    private int noAntrean;
    private String keteranganSpot;
    private String keteranganUser;
    private String email;
    private String imageProfile;
    private String tanggalLaporan;
    private String tanggalAntri;

    public int getNoAntrean(){
        return noAntrean;
    }

    public void setNoAntrean(int noAntrean){
        this.noAntrean = noAntrean;
    }

    public String getKeteranganSpot(){
        return keteranganSpot;
    }

    public void setKeteranganSpot(String keteranganSpot){
        this.keteranganSpot = keteranganSpot;
    }

    public String getKeteranganUser(){
        return keteranganUser;
    }

    public void setKeteranganUser(String keteranganUser){
        this.keteranganUser = keteranganUser;
    }

    public String getTanggalLaporan(){
        return tanggalLaporan;
    }

    public void setTanggalLaporan(String tanggalLaporan){
        this.tanggalLaporan = tanggalLaporan;
    }

    public String getTanggalAntri(){
        return tanggalAntri;
    }

    public void setTanggalAntri(String tanggalAntri){
        this.tanggalAntri = tanggalAntri;
    }

    public String getEmail(){return email;}
    public void setEmail(String email){this.email = email;}
    public String getImageProfile(){return imageProfile;}
    public void setImageProfile(String imageProfile){this.imageProfile = imageProfile;}
}
