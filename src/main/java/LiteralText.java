/**
 * Text component holding literal text.
 */
public class LiteralText extends TextComponent {
    private final String text;

    public LiteralText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    /** This part's own text. */
    @Override
    public String getName() {
        return this.text;
    }

    @Override
    public ValueNode copy() {
        // Strings are immutable, so the copy shares the text.
        return this.copyRest(new LiteralText(this.text));
    }
}
