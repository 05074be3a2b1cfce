/*
 * Immutable list item pairing a position, an int image resource and a description.
 */
package weldevik.speedq.model;

public class KiosHomeModel {
    private int img;
    private int position;
    private String description;

    /**
     * The constructor is the only place that sets fields; imgResource is stored as img.
     */
    public KiosHomeModel(int position, int imgResource, String description) {
        this.position = position;
        this.img = imgResource;
        this.description = description;
    }

    public int getPosition() {
        return position;
    }

    public int getImg() {
        return img;
    }

    public String getDescription() {
        return description;
    }
}
