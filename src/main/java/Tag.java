/**
 * Immutable name and index pair; neither value is checked.
 */
public class Tag {
    private final String name;
    private final int index;

    public Tag(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
