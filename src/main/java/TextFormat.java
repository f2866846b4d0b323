import java.util.Locale;

/**
 * The sixteen text colours, by index; each criterion that counts per team colour is named after one.
 */
public enum TextFormat {
    /**
     * The declaration order is the colour index: inserting or moving a constant shifts every index
     * after it.
     */
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED,
    LIGHT_PURPLE, YELLOW, WHITE;

    /** The colour's name in lower case, as criteria and commands write it. */
    public String getDisplayName() {
        return this.name().toLowerCase(Locale.ROOT);
    }
}
