/*
 * Slick font Effect that paints a glyph through render; implementers only need to supply render.
 */
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.newdawn.slick.UnicodeFont;
import org.newdawn.slick.font.Glyph;
import org.newdawn.slick.font.effects.Effect;

public interface ImagePainter extends Effect {
   void render(BufferedImage image, Graphics2D graphics, UnicodeFont context, Glyph glyph);

   /** The served font draws its effects through this name. */
   default void draw(BufferedImage image, Graphics2D graphics, UnicodeFont context, Glyph glyph) {
      render(image, graphics, context, glyph);
   }
}
