/*
 * Loader for SVG elements whose node name matches the fixed string tested in accepts; it forwards
 * each element with its combined transform.
 */
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.svg.Diagram;
import org.w3c.dom.Element;

public class DefaultElementLoader implements ElementLoader {

	public boolean accepts(Element element) {
		if (element.getNodeName().equals("")) {
			return true;
		}
		return false;
	}

	public void load(ElementHandler handler, Element element,
			Diagram loadContext, Transform beanReferences) {

		Transform matrix = ElementUtils.fromElement(element);

		// The element's own transform is combined with the transform passed in, so nested elements
		// keep their parents' placement.
		handler.handleElement(element, (new Transform(beanReferences, matrix)));

	}

}
