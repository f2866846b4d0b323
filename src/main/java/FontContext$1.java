import java.util.Comparator;
import org.newdawn.slick.font.Glyph;

/**
 * Sorts Glyph values shortest first; other types throw ClassCastException.
 */
public final class FontContext$1 implements Comparator {
        public int compare(Object left, Object right) {
                return ((Glyph)left).getHeight() - ((Glyph)right).getHeight();
        }
}
