/**
 * Kinds of the two-block-high plant; the decorations tab shows the one its icon names.
 */
public enum Material$MaterialType {
    SUNFLOWER(0),
    SYRINGA(1),
    GRASS(2),
    FERN(3),
    ROSE(4),
    PAEONIA(5);

    /** The kind the decorations tab's icon shows. */
    public static final Material$MaterialType tabIconType = PAEONIA;

    private final int meta;

    Material$MaterialType(int meta) {
        this.meta = meta;
    }

    public int getMeta() {
        return this.meta;
    }
}
