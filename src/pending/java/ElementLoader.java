import org.w3c.dom.Element;

/**
 * Loads DOM elements; accepts decides which elements a loader takes.
 */
public interface ElementLoader {
    void load(ElementHandler handler, Element element, TrackingContext tracking, ArrayHelper locals);

    boolean accepts(Element element);
}
