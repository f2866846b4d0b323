/**
 * Style of a text component: its formatting prefix. A part without a prefix of its own takes its
 * parent's, the style of the component it was appended to. Callers also call it NodeKind.
 */
public class ValueKind {
    private ValueKind parent;
    private String format;

    /** The formatting prefix put before the part's text: its own, else the parent's, else empty. */
    public String getFormat() {
        if (this.format != null) {
            return this.format;
        }
        // This walks up the parent chain, so the chain must not loop or the recursion never ends.
        return this.parent == null ? "" : this.parent.getFormat();
    }

    public ValueKind setFormat(String format) {
        this.format = format;
        return this;
    }

    void setParent(ValueKind parent) {
        this.parent = parent;
    }

    /** A copy that still inherits from this style's parent. */
    public ValueKind getValue() {
        ValueKind copy = new ValueKind();
        // The parent is shared, so later changes to the parent's prefix still reach the copy.
        copy.parent = this.parent;
        copy.format = this.format;
        return copy;
    }

    /** A standalone copy, with the inherited prefix resolved and no parent. */
    public ValueKind createDefault() {
        // The prefix is resolved now; later changes to any parent no longer reach this copy.
        return new ValueKind().setFormat(this.getFormat());
    }
}
