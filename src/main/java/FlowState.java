/**
 * Holder of an opaque guard table left by the obfuscator; the array stays null, so callers take
 * their normal, null branch.
 */
public class FlowState {

    private static String[] guardTable;

    /**
     * guardTable is never assigned in this class, so this always returns null.
     */
    public static String[] current() {
        return guardTable;
    }
}
