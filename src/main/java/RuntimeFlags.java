/**
 * Holder of an opaque guard table left by the obfuscator; the array stays null, so callers take
 * their normal, null branch.
 */
public class RuntimeFlags {

    private static String[] guardTable;

    public static String[] get() {
        // Null unless the field is assigned, and this class never assigns it.
        return guardTable;
    }
}
