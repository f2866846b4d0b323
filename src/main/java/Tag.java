/**
 * Immutable name and protocol pair; neither value is checked.
 */
public class Tag {
    private final String name;
    private final int protocol;

    public Tag(String name, int protocol) {
        this.name = name;
        this.protocol = protocol;
    }

    public String getName() {
        return name;
    }

    public int getProtocol() {
        return protocol;
    }
}
