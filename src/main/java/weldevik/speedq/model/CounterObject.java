/*
 * Holds the settings of one service counter as a mutable record. Some values are public fields
 * that callers read or write directly; the rest are private and reached only through getter and
 * setter pairs. A public field that also has accessors (for example COUNTER_NAME with
 * getCOUNTER_NAME) has a single storage, so a direct write is seen by the getter. Nothing is
 * checked or derived, and each setter stores its argument as given.
 */
package weldevik.speedq.model;

public class CounterObject {
    /**
     * Starts as an empty string, while the other String fields without initializers stay null
     * until assigned.
     */
    public String PERSON_NAME = "";
    /**
     * MANAGEABLE, PERSON_NAME and COLOR have no accessor pair, so only direct field access reads
     * or changes them.
     */
    public boolean MANAGEABLE = false;
    public String INITIAL, USERNAME, COUNTER_NAME;
    public int COUNTER_ID;
    public int COLOR;
    private int batas;                  // batas jumlah antrian (limitasi)
    public String info;
    public String IMAGE_PATH;
    /**
     * Read and written through getImageRequireSts and setImageRequireSts, and is 0 until one of
     * those is called.
     */
    private int imageRequire;
    public String DESC;
    /**
     * Exposed under the name staticForm by getStaticForm and setStaticForm.
     */
    private int staticFormID;
    public String allowBooking;
    private int reserveSts;
    private int reserveCount;
    public String callName;
    private int displaySetting;
    private int moreQueues;

    /**
     * Leaves every field at its Java default apart from the two initialized above, so strings are
     * null and ints are 0.
     */
    public CounterObject() {
    }

    /**
     * Fills seven fields: limitCoun goes to batas, display to displaySetting and init to INITIAL.
     * Everything else keeps its default, so IMAGE_PATH stays null and reserveCount stays 0 until a
     * setter runs.
     */
    public CounterObject(int idCon, String counName, String username, int limitCoun, String init, int display, String callName) {
        INITIAL = init;
        batas = limitCoun;
        USERNAME = username;
        COUNTER_ID = idCon;
        COUNTER_NAME = counName;
        displaySetting = display;
        this.callName = callName;
    }

    public int getMoreQueues() {
        return moreQueues;
    }

    public void setMoreQueues(int moreQueues) {
        this.moreQueues = moreQueues;
    }

    public int getImageRequireSts() {
        return imageRequire;
    }
    public void setImageRequireSts(int imgSts){
        this.imageRequire = imgSts;
    }

    public String getDescription() {
        return DESC;
    }

    public void setDescription(String desc) {
        DESC = desc;
    }

    public int getStaticForm() {
        return staticFormID;
    }

    public void setStaticForm(int staticForm) {
        staticFormID = staticForm;
    }

    public int getReserveSts() {
        return reserveSts;
    }

    public void setReserveSts(int reserveSts) {
        this.reserveSts = reserveSts;
    }

    public int getReserveCount() {
        return reserveCount;
    }

    public void setReserveCount(int reserveCount) {
        this.reserveCount = reserveCount;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public int getDisplaySetting() {
        return displaySetting;
    }

    public void setDisplaySetting(int displaySetting) {
        this.displaySetting = displaySetting;
    }

    public String getAllowBooking() {
        return allowBooking;
    }

    public void setAllowBooking(String allowBooking) {
        this.allowBooking = allowBooking;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIMAGE_PATH() {
        return IMAGE_PATH;
    }

    public void setIMAGE_PATH(String IMAGE_PATH) {
        this.IMAGE_PATH = IMAGE_PATH;
    }

    public int getBatas() {
        return batas;
    }

    public void setBatas(int batas) {
        this.batas = batas;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public int getCOUNTER_ID() {
        return COUNTER_ID;
    }

    public void setCOUNTER_ID(int COUNTER_ID) {
        this.COUNTER_ID = COUNTER_ID;
    }

    public String getCOUNTER_NAME() {
        return COUNTER_NAME;
    }

    public void setCOUNTER_NAME(String COUNTER_NAME) {
        this.COUNTER_NAME = COUNTER_NAME;
    }

    public String getINITIAL() {
        return INITIAL;
    }

    public void setINITIAL(String INITIAL) {
        this.INITIAL = INITIAL;
    }
}
