/**
 * A text value built from its source text.
 */
public class TextValue {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }
}
