package weldevik.speedq.model;

/**
 * An id with its display name, as in reference lists such as office categories. The name is kept
 * alongside the id although callers read the names from their own array.
 */
public class StandardModel {
    private final int id;
    private final String name;

    public StandardModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }
}
