/*
 * Plain holder with public fields: two string arrays and three strings.
 */
package weldevik.speedq.dataList;

public class HistoryData {
    public String[] imgs;
    public String[] imgs2;
    public String ket;
    public String tgl;
    public String counter;
}
