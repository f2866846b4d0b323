public class BlockDescriptor
{
    public static final Direction3 NONE = null;
    public final Direction3 kind;
    public final int index;
    public final String name;
    public final BlockProperties properties;

    public BlockDescriptor(final Direction3 kind, final int n, final String name, final BlockProperties properties) {
        this.kind = kind;
        this.index = n;
        this.name = name;
        this.properties = properties;
    }
}
