/*
 * Image filter whose filter step passes each image to SkinLoader.processSkin and whose reset step
 * reapplies the stored texture location to the player given at construction; the image itself is
 * not involved in reset.
 */
import java.awt.image.BufferedImage;

public final class CachedFilter implements ImageFilter {
    public final SkinUpgrader cache;

    public final AbstractClientPlayer renderer;

    public final ResourceLocation source;

    public CachedFilter(AbstractClientPlayer player, ResourceLocation location) {
        this.renderer = player;
        this.source = location;
        this.cache = new SkinUpgrader();
    }

    @Override
    public BufferedImage filter(BufferedImage image) {
        return SkinLoader.processSkin(image);
    }

    @Override
    public void reset() {
        this.renderer.applyTexture(this.source);
    }
}
