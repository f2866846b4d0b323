/*
 * Callback receiving a DOM element together with a Slick Transform.
 */
import org.newdawn.slick.geom.Transform;
import org.w3c.dom.Element;

public interface ElementHandler
{
    void handleElement(final Element element, final Transform helper);
}
