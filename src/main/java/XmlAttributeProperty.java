/*
 * Resolves attribute names through the superclass first, then falls back to the wrapped DOM
 * element.
 */
import org.w3c.dom.Element;

public class XmlAttributeProperty extends AttributeProperty {
    private Element element;

    public XmlAttributeProperty(String name, Element e) {
        super(name);
        this.element = e;
    }

    @Override
    public String lookupAttribute(String value) {
        String ans = super.lookupAttribute(value);
        if (ans == null) {
            // The element is consulted only when the superclass gives null.
            ans = this.element.getAttribute(value);
        }

        return ans;
    }

    public Element getElement() {
        return element;
    }
}
