/*
 * Record of a dated day with a description, open and close times and a queue limit.
 */
package weldevik.speedq.model;

public class OptDayModel {
    public int ID, DAY;
    public String DATE, DESC, TIME_OPEN, TIME_CLOSE;
    public int LIMIT_Q;
}
