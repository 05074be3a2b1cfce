package weldevik.speedq.model;

/**
 * An office or counter day off. date is "yyyy-MM-dd"; an id of 0 means not yet saved.
 */
public class OffDayModel {
    private int id;
    private String date;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }
}
