/*
 * Paints a glyph effect by running a configurable image operation over the glyph image into a
 * shared scratch image. It then draws that result back onto the original image at the origin. The
 * operation can be supplied to the constructor or changed later with setFilter.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import org.newdawn.slick.UnicodeFont;
import org.newdawn.slick.font.Glyph;
import org.newdawn.slick.font.effects.EffectUtil;

public class ImageFilterEffect implements ImagePainter {
    /**
     * Stays null after the no-argument constructor and must be set before render, which calls it
     * without a check.
     */
    private BufferedImageOp filter;

    public ImageFilterEffect() {
    }

    public ImageFilterEffect(BufferedImageOp filter) {
        this.filter = filter;
    }

    public void render(BufferedImage image, Graphics2D graphics, UnicodeFont context, Glyph glyph) {
        BufferedImage cache = EffectUtil.getScratchImage();
        filter.filter(image, cache);
        Graphics graphics1 = image.getGraphics();
        graphics1.drawImage(cache, 0, 0, null);
    }

    public BufferedImageOp getFilter() {
        return filter;
    }

    public void setFilter(BufferedImageOp filter) {
        this.filter = filter;
    }
}
