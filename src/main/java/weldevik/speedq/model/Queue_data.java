/*
 * Mutable record of a queue entry's id, user id, queue number, status and user name, reached only
 * through getter and setter pairs.
 */
package weldevik.speedq.model;

/**
 * No constructor is declared, so a new instance holds zero ints and a null name until its setters
 * run.
 */
public class Queue_data {
    private int antreId, userId, noAntre, status;
    private String namaUser;

    public String getNamaUser() {
        return namaUser;
    }
    public void setNamaUser(String namaUser) {
        this.namaUser = namaUser;
    }

    public int getAntreId() {
        return antreId;
    }
    public void setAntreId(int antreId) {
        this.antreId = antreId;
    }

    public int getUserId() {
        return userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getNoAntre() {
        return noAntre;
    }
    public void setNoAntre(int noAntre) {
        this.noAntre = noAntre;
    }

    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
}
