import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public interface ImagePainter {
   void render(BufferedImage image, Graphics2D graphics, FontContext context, GlyphEntry glyph);
}
