import org.newdawn.slick.geom.Transform;
import org.w3c.dom.Element;

/**
 * Reads an SVG element's transform attribute (translate, scale or matrix) into a Transform; an
 * absent or other attribute gives the identity.
 */
public class ElementUtils {

    public static Transform fromElement(Element element) {
        String value = element.getAttribute("transform").trim();
        int open = value.indexOf('(');
        int close = value.indexOf(')');
        // No parentheses, or ')' before '(', gives the identity.
        if (open < 0 || close < open) {
            return new Transform();
        }
        // Only the first function is read; numbers may be split by spaces, commas or both, and a
        // non-number throws NumberFormatException.
        String[] parts = value.substring(open + 1, close).trim().split("[ ,]+");
        float[] v = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            v[i] = Float.parseFloat(parts[i]);
        }
        String kind = value.substring(0, open).trim();
        if (kind.equals("translate")) {
            return Transform.createTranslateTransform(v[0], v.length > 1 ? v[1] : 0);
        }
        if (kind.equals("scale")) {
            return Transform.createScaleTransform(v[0], v.length > 1 ? v[1] : v[0]);
        }
        if (kind.equals("matrix")) {
            // SVG lists a b c d e f by columns and Transform takes rows, so (1,0,0,1,5,7) becomes
            // a translate by 5, 7.
            return new Transform(v[0], v[2], v[4], v[1], v[3], v[5]);
        }
        return new Transform();
    }
}
