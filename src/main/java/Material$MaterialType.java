/**
 * Kinds of the two-block-high plant; the decorations tab shows the one its icon names.
 */
public enum Material$MaterialType {
    /**
     * of looks kinds up by meta, not by ordinal.
     */
    SUNFLOWER(0),
    SYRINGA(1),
    GRASS(2),
    FERN(3),
    ROSE(4),
    PAEONIA(5);

    /** The two kinds whose item is tinted with the grass colour. */
    public static final Material$MaterialType TYPE_A = GRASS;
    public static final Material$MaterialType TYPE_B = FERN;

    /** The kind the decorations tab's icon shows. */
    public static final Material$MaterialType tabIconType = PAEONIA;

    private final int meta;

    Material$MaterialType(int meta) {
        this.meta = meta;
    }

    /** The kind with the metadata, or the first kind for a metadata no kind has. */
    public static Material$MaterialType of(int meta) {
        // An unknown meta, for example 9 or -1, falls through to SUNFLOWER.
        for (Material$MaterialType type : values()) {
            if (type.meta == meta) {
                return type;
            }
        }
        return SUNFLOWER;
    }

    public int getMeta() {
        return this.meta;
    }
}
