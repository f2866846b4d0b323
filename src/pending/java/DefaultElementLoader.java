import org.w3c.dom.Element;

public class DefaultElementLoader implements ElementLoader {

	public boolean accepts(Element element) {
		if (element.getNodeName().equals("")) {
			return true;
		}
		return false;
	}

	public void load(ElementHandler handler, Element element,
			LoadContext loadContext, ArrayHelper beanReferences) {

		ArrayHelper matrix = ElementUtils.fromElement(element);

		handler.handleElement(element, (new ArrayHelper(beanReferences, matrix)));

	}

}
