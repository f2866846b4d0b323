/**
 * Mutable holder: every field is null until its setter runs, and setters accept null.
 */
public class SelectorEntry {
    private ValueNode node;
    private ProfileSlot slot;
    private Tag tag;
    private String text;

    public ValueNode getNode() {
        return node;
    }

    public void setNode(ValueNode node) {
        this.node = node;
    }

    public ProfileSlot getSlot() {
        return slot;
    }

    public void setSlot(ProfileSlot slot) {
        this.slot = slot;
    }

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
