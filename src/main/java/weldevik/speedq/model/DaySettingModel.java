/*
 * Record of one day's opening hours, queue limit and on flag.
 */
package weldevik.speedq.model;

public class DaySettingModel {
    public int ID, DAY;
    public String DATE, TIME_OPEN, TIME_CLOSE;
    public int Q_LIMIT;
    public boolean IS_ON;
}
