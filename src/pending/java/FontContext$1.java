import java.util.Comparator;

/**
 * Sorts GlyphEntry values shortest first; other types throw ClassCastException.
 */
public final class FontContext$1 implements Comparator {
        public int compare(Object left, Object right) {
                return ((GlyphEntry)left).getHeight() - ((GlyphEntry)right).getHeight();
        }
}
