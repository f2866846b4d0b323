/**
 * The kind of world a save is generated as: the normal terrain, a flat world, the debug world of
 * every block state, and the two custom layouts the terrain layer reads.
 */
public enum DimensionType {
    CLEAR("default"),
    RAIN("flat"),
    EMPTY("debug_all_block_states"),
    EXPECTED("largeBiomes"),
    ACTUAL("amplified");

    private final String name;

    DimensionType(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /** The type with the name (case ignored), or null. */
    public static DimensionType parse(String name) {
        for (DimensionType type : values()) {
            // A null name matches nothing, so parse returns null. Callers such as DataSource then
            // fall back to CLEAR.
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
