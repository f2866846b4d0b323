import java.nio.ByteBuffer;
import org.lwjgl.opengl.GL11;

/** A region of RGBA pixels recorded for a texture (GlTexture.uploadPixels), put into a new GL texture when asked for its id. */
public class PixelUpload {
    private final LoadedTexture texture;
    private int x;
    private int y;
    private int width;
    private int height;
    private ByteBuffer buffer;

    public PixelUpload(LoadedTexture texture) {
        this.texture = texture;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /** Makes a new GL texture of the region's size, puts the pixels in at the region's place and returns its id. */
    public int getUploadedId() {
        // Each call makes a new texture name, so two calls give two separate textures.
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        // The texture reaches from the origin to the region's far corner, so a region at x 16 that
        // is 16 wide gives a texture 32 wide. The null buffer only sets the size, and the
        // sub-image then fills the region.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, this.x + this.width, this.y + this.height, 0, GL11.GL_RGBA,
                GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, this.x, this.y, this.width, this.height, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, this.buffer);
        GlTexture.clearCurrent();
        return id;
    }
}
