/**
 * Text formatting codes: the section sign and a letter, put before the text they style. The text
 * renderer skips them.
 */
public class Formatting {

    /**
     * Written as a Unicode escape, so the section sign doesn't depend on the source file's
     * encoding.
     */
    public static final String HEADER = "\u00a7n";
    public static final String EMPHASIS = "\u00a7l";
}
