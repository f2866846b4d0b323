/**
 * The parts of the player's model that the player can show or hide, each one bit of the options'
 * model part mask.
 */
public enum ItemType {
    CAPE("cape"),
    JACKET("jacket"),
    LEFT_SLEEVE("left_sleeve"),
    RIGHT_SLEEVE("right_sleeve"),
    LEFT_PANTS_LEG("left_pants_leg"),
    RIGHT_PANTS_LEG("right_pants_leg"),
    HAT("hat");

    private final String name;

    ItemType(String name) {
        this.name = name;
    }

    public int getMask() {
        // The bit follows declaration order (CAPE 1, JACKET 2, up to HAT 64), so reordering the
        // constants changes every mask.
        return 1 << ordinal();
    }

    public String getTranslationKey() {
        return "options.modelPart." + this.name;
    }
}
