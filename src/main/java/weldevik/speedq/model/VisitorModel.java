package weldevik.speedq.model;

/**
 * One visitor row of a counter's visitor list. COLOR is the random background of the initial;
 * blokId is only set for rows loaded under the blocked filter, email only when the server sends
 * it (null otherwise).
 */
public class VisitorModel {
    public int COLOR;
    public boolean isBlocked;
    private int idUser, blokId, noAntrean;
    private String imageProfile, nama, waNumber, email;

    public int getIdUser() {
        return idUser;
    }
    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public int getBlokId() {
        return blokId;
    }
    public void setBlokId(int blokId) {
        this.blokId = blokId;
    }

    public String getImageProfile() {
        return imageProfile;
    }
    public void setImageProfile(String imageProfile) {
        this.imageProfile = imageProfile;
    }

    public String getNama() {
        return nama;
    }
    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getWaNumber() {
        return waNumber;
    }
    public void setWaNumber(String waNumber) {
        this.waNumber = waNumber;
    }

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    /** No setter exists, so this stays 0 for every row loaded today. */
    public int getNoAntrean() {
        return noAntrean;
    }
}
