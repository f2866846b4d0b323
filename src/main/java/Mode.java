/**
 * How a held item is used while the use key is held (the hand's pose): not at all, or drunk.
 */
public enum Mode {
    /**
     * No use pose.
     */
    NONE,
    /**
     * Drinking pose while the use key is held.
     */
    DRINK
}
