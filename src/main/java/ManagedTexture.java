/*
 * Keeps an int pixel buffer in step with either a GL texture or a software texture, chosen by
 * GameRules.isEnabled() at construction and again at each upload. The image constructor copies the
 * image's pixels and uploads at once; other callers edit the array from getPixels() and then call
 * upload().
 */
import java.awt.image.BufferedImage;

public class ManagedTexture extends BasePanel {
    private final int[] pixels;
    private final int width;
    private final int height;
    /**
     * Set once the GL texture has been allocated, so upload() allocates it at most once on the GL
     * path.
     */
    private boolean uploaded = false;

    private static final String textureKey = "".intern();

    public ManagedTexture(BufferedImage image) {
        this(image.getWidth(), image.getHeight());

        // Writes one packed ARGB int per pixel, rows width apart, starting at index 0.
        image.getRGB(0, 0, image.getWidth(), image.getHeight(), this.pixels, 0, image.getWidth());

        this.upload();
    }

    public ManagedTexture(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height * 3];

        if (GameRules.isEnabled()) {
            GLTextures.uploadTexture(this.getTextureId(), width, height, this);
            this.uploaded = true;
        } else {
            SoftwareTextures.createTexture(this.getTextureId(), width, height);
        }
    }

    @Override
    public void setCallback(Registry2 callback) {
        // No-op for managed textures
    }

    public void upload() {
        if (GameRules.isEnabled()) {
            if (!this.uploaded) {
                GLTextures.uploadTexture(this.getTextureId(), this.width, this.height, this);
                this.uploaded = true;
            }
            GLTextures.uploadPixels(this.getTextureId(), this.pixels, this.width, this.height, this);
        } else {
            SoftwareTextures.updateTexture(this.getTextureId(), this.pixels, this.width, this.height);
        }
    }

    /**
     * Hands out the backing array itself; edits reach the texture only at the next upload().
     */
    public int[] getPixels() {
        return this.pixels;
    }
}
