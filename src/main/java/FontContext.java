import java.lang.reflect.Field;

import org.newdawn.slick.UnicodeFont;

/**
 * Reaches the served UnicodeFont's private state for the copy of its display-list cache (FontContext$2), which
 * the font's own inner classes reach directly.
 */
public final class FontContext {
    private FontContext() {
    }

    /** Records the id of the display list the cache drops as the font's eldest, the one it compiles into next. */
    public static void evict(UnicodeFont font, int id) {
        try {
            // The field is found by name. If UnicodeFont has no such field, the failure is
            // rethrown as IllegalStateException.
            Field field = UnicodeFont.class.getDeclaredField("eldestDisplayListID");
            // Required because the field is private.
            field.setAccessible(true);
            field.setInt(font, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
