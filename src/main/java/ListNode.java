/**
 * Translated text: a translation key with its arguments (text parts or plain values) put in.
 */
public class ListNode extends TextComponent {
    private final String type;
    private final Object[] children;

    public ListNode(String type, Object... children) {
        this.type = type;
        // The array is kept, not copied.
        this.children = children;
    }

    /** The translation key. */
    public String getType() {
        return this.type;
    }

    public Object[] getChildren() {
        return this.children;
    }

    /** The translation (the key itself without one) with the arguments' texts in place. */
    @Override
    public String getName() {
        Object[] args = new Object[this.children.length];
        for (int i = 0; i < args.length; i++) {
            // Text parts are replaced by their label; other arguments go in unchanged.
            args[i] = this.children[i] instanceof ValueNode ? ((ValueNode) this.children[i]).getLabel() : this.children[i];
        }
        Translator translator = Translator.getInstance();
        // With no translator the bare key is shown and the arguments are dropped.
        return translator == null ? this.type : translator.format(this.type, args);
    }

    @Override
    public ValueNode copy() {
        Object[] copies = new Object[this.children.length];
        for (int i = 0; i < copies.length; i++) {
            // Text arguments are copied deeply; other arguments are shared with the original.
            copies[i] = this.children[i] instanceof ValueNode ? ((ValueNode) this.children[i]).copy() : this.children[i];
        }
        return this.copyRest(new ListNode(this.type, copies));
    }
}
