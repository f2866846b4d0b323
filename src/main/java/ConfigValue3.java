/**
 * The sixteen dye colours: a block's colour metadata and, in reverse order, the dye item's damage.
 */
public enum ConfigValue3 {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED,
    BLACK;

    /** The colour of the ore that drops several dye items (blue). */
    public static final ConfigValue3 multiDropOreValue = BLUE;

    /** The damage of the dye item of this colour: black (ink) is 0, white (bone meal) 15. */
    public int getDyeDamage() {
        // Depends on the constant order: WHITE (ordinal 0) gives 15, BLACK (ordinal 15) gives 0.
        return 15 - this.ordinal();
    }

    public int getValue() {
        return this.getDyeDamage();
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    /** Bone meal (white) and cocoa beans (brown), the dyes that act on blocks. */
    public static final ConfigValue3 PRIMARY = WHITE;
    public static final ConfigValue3 SECONDARY = BROWN;

    /** The colour of the dye item's damage (the reverse of {@link #getDyeDamage}). */
    public static ConfigValue3 byDyeDamage(int damage) {
        // Masking keeps only the low four bits, so any int is accepted: 17 becomes 1, which is
        // RED; -1 becomes 15, which is WHITE.
        return values()[15 - (damage & 15)];
    }

    /**
     * Like byDamage, this reads dye damage in reverse order; byMeta is the one that reads a
     * block's metadata.
     */
    public static ConfigValue3 fromMeta(int damage) {
        return byDyeDamage(damage);
    }

    public static ConfigValue3 byDamage(int damage) {
        return byDyeDamage(damage);
    }

    /** The one colour of the accepted item that a {@link DyeColourSlot} takes. */
    public static final ConfigValue3 acceptedVariant = BLUE;

    /** The colour of a block's metadata; outside 0-15 white. */
    public static ConfigValue3 byMeta(int meta) {
        // Unlike the dye lookup, nothing is masked here: values outside 0 to 15 give WHITE.
        return meta >= 0 && meta < 16 ? values()[meta] : WHITE;
    }
}
