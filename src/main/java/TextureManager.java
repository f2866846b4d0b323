import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Loads images into OpenGL textures and binds them; a texture is read from the resource packs the
 * first time it is bound.
 */
public class TextureManager {

    private final ResourceManager resourceManager;
    /**
     * The texture name for each location. Only a location's first bind reads the packs.
     */
    private final Map<ResourceLocation, Integer> textures = new HashMap<>();

    public TextureManager(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /** Binds the texture at the location; one that no pack holds or that can't be read is a blank white LayoutPanel. */
    public void bindTexture(ResourceLocation location) {
        Integer texture = this.textures.get(location);
        if (texture == null) {
            BufferedImage image = readImage(location);
            // The fallback's name is cached too, so a missing texture is not looked up again on
            // every bind.
            texture = image == null ? this.loadTexture(location, new LayoutPanel()) : uploadImage(image);
            this.textures.put(location, texture);
        }
        GlStateManager.bindTexture(texture);
    }

    /**
     * Lets the texture object read itself from the packs and keeps its name under the location; a
     * failure is reported with the location and the texture object's class (Watchdog$1).
     */
    public int loadTexture(ResourceLocation location, Channel2 texture) {
        try {
            texture.setCallback(this.resourceManager);
        } catch (RuntimeException e) {
            ErrorDetails report = new ErrorDetails("Registering texture", e);
            ErrorDetails.Section section = report.addSection("Resource location being registered");
            section.addDetail("Resource location", location);
            section.addDetail("Texture object class", new Watchdog$1(this, texture));
            throw new WrappedException(report);
        }
        // The name is read only after setCallback has let the texture load.
        this.textures.put(location, texture.getState());
        return texture.getState();
    }

    private BufferedImage readImage(ResourceLocation location) {
        ResourceSource source = this.resourceManager.lookup(location);
        if (source != null) {
            try (InputStream stream = source.openStream()) {
                BufferedImage image = ImageIO.read(stream);
                // ImageIO gives null for a format no reader takes. That case falls through to null
                // without a warning.
                if (image != null) {
                    return image;
                }
            } catch (IOException e) {
                LoggerFacade.logWarn("Could not read texture " + location, e);
            }
        } else {
            LoggerFacade.logWarn("Missing texture " + location);
        }
        return null;
    }

    /** Uploads the image into a new texture with nearest filtering and returns its name. */
    public static int uploadImage(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // Packed ARGB ints, row by row from the top.
        int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
        ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
        for (int pixel : argb) {
            // ARGB to RGBA bytes: 0x80FF0000 becomes FF 00 00 80.
            pixels.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >> 24));
        }
        // Flipped so GL reads from the start up to the bytes written.
        pixels.flip();
        int texture = GL11.glGenTextures();
        // Bound before the parameters and the upload, which act on the bound texture.
        GlStateManager.bindTexture(texture);
        // Only level 0 is uploaded, so the minifying filter must not use mipmaps. The default one
        // would leave the texture incomplete.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        return texture;
    }
}
