/**
 * The three modes a processor switches on.
 */
public enum ProcessorMode {
    /**
     * Ordinals follow this order, from FIRST at 0 to THIRD at 2.
     */
    FIRST,
    SECOND,
    THIRD
}
