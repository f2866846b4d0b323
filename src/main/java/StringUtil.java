/**
 * String helpers.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** Replaces every occurrence of target in text. */
    public static String replace(String text, String target, String replacement) {
        // Literal, not a regular expression. An empty target inserts the replacement around every
        // character: "ab" becomes "xaxbx".
        return text.replace(target, replacement);
    }
}
