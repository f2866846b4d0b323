import java.lang.reflect.Field;

import org.newdawn.slick.Animation;
import org.newdawn.slick.SpriteSheet;

/** Reaches the served Animation's private sprite sheet for the copy of its frame (PixelCursor). */
public final class PixelGrid {
    private PixelGrid() {
    }

    /** The sheet the animation's frames are cut from, or null for an animation made of single images. */
    public static SpriteSheet source(Animation animation) {
        try {
            // The name must match the library's private field. If it does not, the lookup fails
            // and an IllegalStateException is thrown.
            Field field = Animation.class.getDeclaredField("spriteSheet");
            // This is needed because the field is private.
            field.setAccessible(true);
            return (SpriteSheet) field.get(animation);
        } catch (ReflectiveOperationException e) {
            // Reflective failures are rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
