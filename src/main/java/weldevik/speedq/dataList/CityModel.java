/*
 * Holds id, name and logo strings; RegionMenu fills them from JSON responses.
 */
package weldevik.speedq.dataList;

public class CityModel {
    public String id;
    public String name;
    public String logo;
}
