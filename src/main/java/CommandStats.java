/**
 * The results a command reports to its sender (see {@link GameSession2#sendAction}), by kind.
 */
public class CommandStats {
    /** What a reported amount counts. */
    public enum StatType {
        /**
         * Reordering these constants changes the ordinal each one reports.
         */
        SUCCESS_COUNT, AFFECTED_BLOCKS, AFFECTED_ENTITIES, AFFECTED_ITEMS, QUERY_RESULT
    }
}
