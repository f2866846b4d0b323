/**
 * The block material under the name a few callers use: a {@link ShapeOption} of the empty colour
 * that they refine by overriding its checks.
 */
public class Material extends ShapeOption {

    public static final ShapeOption AIR = ShapeOption.air;
    public static final ShapeOption WATER = ShapeOption.water;
    /**
     * water and WATER are the same object.
     */
    public static final ShapeOption water = ShapeOption.water;
    public static final ShapeOption LAVA = ShapeOption.lava;

    public Material() {
        // Every Material gets the empty colour.
        super(ConfigSource.empty);
    }
}
