/*
 * Declares a loader that says which DOM elements it accepts and loads them into a diagram under a
 * transform.
 */
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.svg.Diagram;
import org.w3c.dom.Element;

public interface ElementLoader {
    void load(ElementHandler handler, Element element, Diagram tracking, Transform locals);

    boolean accepts(Element element);
}
