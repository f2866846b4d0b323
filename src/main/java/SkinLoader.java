import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Prepares a downloaded player skin for the player model.
 */
public final class SkinLoader {

    /**
     * Only the static method is used; no instances.
     */
    private SkinLoader() {
    }

    /**
     * The skin as a 64x64 image with alpha, the texture size of the player model
     * ({@link HumanoidModel4}); an older 64x32 skin fills the top half. Null stays null.
     */
    public static BufferedImage processSkin(BufferedImage image) {
        if (image == null) {
            return null;
        }
        // A larger image is cut to 64x64. Uncovered pixels stay fully transparent, the initial
        // ARGB content.
        BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics graphics = skin.getGraphics();
        graphics.drawImage(image, 0, 0, null);
        graphics.dispose();
        return skin;
    }
}
