import java.util.Arrays;

/** The piston blocks' state properties: the facing and whether the piston is sticky. */
public final class PistonProperties {

    public static final FilteredEnumSet FACING = FilteredEnumSet.ofAll("facing");
    public static final EnumProperty<PistonType> TYPE = new EnumProperty<>("type", PistonType.class,
            Arrays.asList(PistonType.values()));

    /**
     * The class holds only constants and is never instantiated.
     */
    private PistonProperties() {
    }

    /** The facing in metadata bits 0-2, in face index order. */
    public static Direction3 getFacing(int meta) {
        // The conversion is left entirely to EntityUtil.toDirection.
        return EntityUtil.toDirection(meta);
    }

    public enum PistonType {
        DEFAULT,
        STICKY
    }
}
