/*
 * Record of an operating day built from its number, name, open and close times and delete flag.
 */
package weldevik.speedq.model;

public class OperationalDayModel {
    public String namaHari;
    public int hari;
    public String jamBuka;
    public String jamTutup;
    public int sesiInput;
    public boolean delete;

    /**
     * sesiInput is not set here and stays 0 until assigned directly.
     */
    public OperationalDayModel(int hari, String namaHari, String buka, String tutup, boolean delete) {
        this.hari = hari;
        this.namaHari = namaHari;
        this.delete = delete;
        this.jamBuka = buka;
        this.jamTutup = tutup;
    }
}
