/**
 * The two modes the mode controller switches between.
 */
public enum Mode2 {
    /**
     * Declared first, so its ordinal is 0.
     */
    PRIMARY,
    /**
     * Declared second, so its ordinal is 1.
     */
    SECONDARY
}
