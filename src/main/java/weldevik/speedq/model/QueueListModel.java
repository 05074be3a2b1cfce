/*
 * Holds one queue entry for display. The seven-argument constructor sets the number, name, note,
 * date, status and image flag. Contact, photo, user id, source and time estimate are set
 * afterwards through setters. Both constructors set REVIEWED and PAID to -1, so they read -1 until
 * code assigns them.
 */
package weldevik.speedq.model;

public class QueueListModel {
    private int userId;
    private String nama, foto, telp, byApp, timeEstimation;
    public String KETERANGAN, DATE, INITIAL;
    public int ID, STATUS, REVIEWED, PAID;
    private int noAntrian;
    private boolean containImage;

    public QueueListModel() {
        REVIEWED = -1;
        PAID = -1;
    }

    /**
     * Stores i as ID, no_antre as noAntrian and pic as containImage. userId, foto, telp, byApp,
     * timeEstimation and INITIAL stay at their defaults.
     */
    public QueueListModel(int i, int no_antre, String nama, String ket, String tgl, int sts, boolean pic) {
        ID = i; noAntrian = no_antre;
        this.nama = nama;
        KETERANGAN = ket; DATE = tgl; STATUS = sts; containImage = pic;
        REVIEWED = -1;
        PAID = -1;
    }

    /**
     * This getter has no get prefix and pairs with settimeEstimation.
     */
    public String timeEstimation() {
        return timeEstimation;
    }
    public void settimeEstimation(String time) {
        timeEstimation = time;
    }

    public String getByApp() {
        return byApp;
    }

    public void setByApp(String byApp) {
        this.byApp = byApp;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * containImage, noAntrian and nama have no setters, so the no-argument constructor leaves them
     * false, 0 and null.
     */
    public boolean getContainImage() {
        return containImage;
    }
    public String getTelp() {
        return telp;
    }
    public void setTelp(String telp) {
        this.telp = telp;
    }

    public String getFoto() {
        return foto;
    }
    public void setFoto(String foto) {
        this.foto = foto;
    }

    public int getID() {
        return ID;
    }

    public int getNoAntrian() {
        return noAntrian;
    }

    public int getSTATUS() {
        return STATUS;
    }
    public void setSTATUS(int sts) {
        this.STATUS = sts;
    }

    public String getNama() {
        return nama;
    }

    public String getketerangan() {
        return KETERANGAN;
    }

    public String getDATE() {
        return DATE;
    }

}
