/**
 * A map colour: each block material (and each block, through its state) has one, shown on maps
 * under its index in the table of 64 colours.
 */
public class ConfigSource {

    /** Every colour by its index. */
    public static final ConfigSource[] byIndex = new ConfigSource[64];

    /**
     * Each constructor call stores itself in byIndex, so byIndex has to stay declared above these
     * constants; static fields initialise in order.
     */
    public static final ConfigSource empty = new ConfigSource(0, 0);
    public static final ConfigSource soft = new ConfigSource(1, 8368696);
    public static final ConfigSource loose = new ConfigSource(2, 16247203);
    public static final ConfigSource layered = new ConfigSource(3, 13092807);
    public static final ConfigSource heavy = new ConfigSource(4, 16711680);
    public static final ConfigSource clear = new ConfigSource(5, 10526975);
    public static final ConfigSource hard = new ConfigSource(6, 10987431);
    public static final ConfigSource grainy = new ConfigSource(7, 31744);
    public static final ConfigSource light = new ConfigSource(8, 16777215);
    public static final ConfigSource porous = new ConfigSource(9, 10791096);
    public static final ConfigSource stacked = new ConfigSource(10, 9923917);
    public static final ConfigSource dull = new ConfigSource(11, 7368816);
    public static final ConfigSource flowing = new ConfigSource(12, 4210943);
    public static final ConfigSource drifting = new ConfigSource(13, 9402184);
    public static final ConfigSource muted = new ConfigSource(14, 16776437);

    /** The colour a block shows when it names none of its own: that of its material (index 0 here). */
    public static final ConfigSource DEFAULT = empty;
    /**
     * NONE, defaultSource and DEFAULT are all the same object as empty.
     */
    public static final ConfigSource NONE = empty;
    public static final ConfigSource defaultSource = empty;
    /** The stone-grey colour. */
    public static final ConfigSource standard = dull;

    public final int colorValue;
    public final int colorIndex;

    private ConfigSource(int index, int color) {
        // Only 0 to 63 fit byIndex; a second colour built with an index already in use replaces
        // the first one in the table.
        if (index < 0 || index > 63) {
            throw new IndexOutOfBoundsException("Map colour index out of range (0-63): " + index);
        }
        this.colorIndex = index;
        this.colorValue = color;
        byIndex[index] = this;
    }

    /** The colour with a shade applied (0 darkest to 3 brightest), as an RGB value. */
    public int getMapColor(int shade) {
        // Shade 0 scales by 180, shade 1 by 220, 2 by 255 and 3 by 135; any other value is treated
        // like 1. A channel of 200 at shade 0 gives 200 * 180 / 255 = 141.
        int scale = shade == 3 ? 135 : shade == 2 ? 255 : shade == 0 ? 180 : 220;
        int red = (this.colorValue >> 16 & 255) * scale / 255;
        int green = (this.colorValue >> 8 & 255) * scale / 255;
        int blue = (this.colorValue & 255) * scale / 255;
        // The scale is at most 255, so no channel grows past 255 into its neighbour; alpha is
        // always fully opaque.
        return 0xFF000000 | red << 16 | green << 8 | blue;
    }
}
