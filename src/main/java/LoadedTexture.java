import java.nio.ByteBuffer;

/** A GL texture as the 2D library's loader hands it out (GlTexture). */
public interface LoadedTexture {
    /** Binds the texture unless it is the one bound last. */
    void bind();

    /** Deletes the GL texture and lets its name be loaded again. */
    void release();

    int getId();

    void setId(int id);

    void setTextureWidth(int width);

    void setTextureHeight(int height);

    /** The texture's pixels, RGB or RGBA bytes. */
    byte[] getData();

    /** Sets the min and mag filter. */
    void setFilter(int filter);

    /** Records a region of pixels to upload when the GL id is next refreshed. */
    void uploadPixels(int x, int y, int width, int height, ByteBuffer buffer);

    /** Takes the id of the recorded upload, if any. */
    void refreshGlId();
}
