/**
 * Text as a string and back, in the form the command holder saves its last output in (its plain
 * text).
 */
public final class Encoding {

    private Encoding() {
    }

    /** The text's plain form; "" for none. */
    public static String serialize(ValueNode text) {
        // Only the plain label is kept; any other structure is lost on the way back.
        return text == null ? "" : text.getLabel();
    }

    public static ValueNode deserialize(String text) {
        return new LiteralText(text);
    }
}
