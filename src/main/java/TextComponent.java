import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

/**
 * Base of the text components: a part with its own text and style, followed by appended parts
 * (siblings) whose styles inherit from it. Iterating yields this part, then every sibling's parts.
 */
public abstract class TextComponent implements ValueNode {
    /**
     * Holds ValueNode parts, in append order.
     */
    protected final List siblings = Lists.newArrayList();
    private ValueKind kind = new ValueKind();

    @Override
    public ValueKind getKind() {
        return this.kind;
    }

    @Override
    public ValueNode push(ValueKind kind) {
        // Every sibling's style is moved onto the new one, so siblings keep inheriting after this
        // style is replaced.
        this.kind = kind;
        for (Object sibling : this.siblings) {
            ((ValueNode) sibling).getKind().setParent(kind);
        }
        return this;
    }

    @Override
    public ValueNode merge(ValueNode other) {
        // The appended part's style inherits from this part's style as it is now; a later push
        // moves it on.
        other.getKind().setParent(this.kind);
        this.siblings.add(other);
        return this;
    }

    /** Appends a plain text part. */
    @Override
    public ValueNode get(String text) {
        return this.merge(new LiteralText(text));
    }

    @Override
    public List toList() {
        // The live list, not a copy: changes through it change this component.
        return this.siblings;
    }

    @Override
    public Iterator iterator() {
        // This part comes first, then each sibling expanded through IteratorFunction, in append
        // order.
        return Iterators.concat(Iterators.forArray(this), Iterators.concat(Iterators.transform(this.siblings.iterator(), new IteratorFunction())));
    }

    /** The text of every part, without formatting. */
    @Override
    public String getLabel() {
        StringBuilder text = new StringBuilder();
        for (Object part : this) {
            text.append(((ValueNode) part).getName());
        }
        return text.toString();
    }

    /** The text of every part, each after its resolved formatting prefix. */
    @Override
    public String getDescription() {
        StringBuilder text = new StringBuilder();
        Iterator parts = Iterators.transform(this.iterator(), new CopyFunction());
        while (parts.hasNext()) {
            ValueNode part = (ValueNode) parts.next();
            text.append(part.getKind().getFormat()).append(part.getName());
        }
        return text.toString();
    }

    /** Gives the copy this part's style and copies of its siblings. */
    protected ValueNode copyRest(ValueNode copy) {
        // The style is pushed before the siblings are merged, so each merged copy's style inherits
        // from the copy's style, not the original's.
        copy.push(this.kind.getValue());
        for (Object sibling : this.siblings) {
            copy.merge(((ValueNode) sibling).copy());
        }
        return copy;
    }
}
