/**
 * Immutable record that pairs a Direction3 kind with an index, a name and a Uv properties value,
 * all set once in the constructor.
 */
public class BlockDescriptor
{
    public static final Direction3 NONE = null;
    public final Direction3 kind;
    public final int index;
    public final String name;
    public final Uv properties;

    public BlockDescriptor(final Direction3 kind, final int n, final String name, final Uv properties) {
        this.kind = kind;
        this.index = n;
        this.name = name;
        this.properties = properties;
    }
}
