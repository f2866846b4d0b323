/**
 * The client options that the options rows show as buttons: each with its id, its translation key and
 * whether it is a slider (drawn as an IconButton) rather than a button that steps through values.
 */
public enum ButtonStyle {
    /**
     * The id is the ordinal, so reordering or inserting entries shifts the ids of every later
     * option.
     */
    GUI_SCALE("options.guiScale", false),
    FIXED_ASPECT("options.fixedAspect", false),
    CHAT_OPACITY("options.chat.opacity", true),
    AMBIENT_OCCLUSION("options.ao", false),
    CLOUDS("options.renderClouds", false);

    private final String translationKey;
    private final boolean slider;

    ButtonStyle(String translationKey, boolean slider) {
        this.translationKey = translationKey;
        this.slider = slider;
    }

    /** The option with this id (its ordinal), or null. */
    public static ButtonStyle resolve(int id) {
        // An id below 0 or past the last option gives null instead of throwing. values() builds a
        // new array on each call.
        return id >= 0 && id < values().length ? values()[id] : null;
    }

    public int getId() {
        return ordinal();
    }

    public boolean isIconStyle() {
        return this.slider;
    }

    public String getTranslationKey() {
        return this.translationKey;
    }
}
