/**
 * Holder of an opaque guard table left by the obfuscator; the array stays null, so callers take
 * their normal, null branch.
 */
public class FlowGuard {

    private static String[] guardTable;

    public static String[] get() {
        // Both getters return the same field, which is never assigned here, so both always return
        // null.
        return guardTable;
    }

    public static String[] getStrings() {
        return guardTable;
    }
}
