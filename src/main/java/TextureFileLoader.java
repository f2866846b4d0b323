import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.InternalTextureLoader;
import org.newdawn.slick.opengl.Texture;

/** The 2D library's texture loader (TextureLoader, GlTexture) over the served Slick2D loader and its cache. */
public final class TextureFileLoader {
    private static final TextureFileLoader INSTANCE = new TextureFileLoader();

    private TextureFileLoader() {
    }

    public static TextureFileLoader getInstance() {
        return INSTANCE;
    }

    /** Reads the image from the stream into a GL texture under the name (cached by name), with the filter and clamped or repeating. */
    public LoadedTexture uploadTexture(InputStream stream, String name, boolean clamp, int filter) {
        Texture loaded;
        try {
            // false: the image is not flipped vertically.
            loaded = InternalTextureLoader.get().getTexture(stream, name, false, filter);
        } catch (IOException e) {
            // A read failure surfaces unchecked, with the texture's name.
            throw new UncheckedIOException("Can't load texture " + name, e);
        }
        GlTexture texture = new GlTexture(name, GL11.GL_TEXTURE_2D, loaded.getTextureID());
        texture.setAlpha(loaded.hasAlpha());
        // Slick pads the texture to powers of two, so its size can exceed the region: a 100 by 60
        // image lies in a 128 by 64 texture.
        texture.setRegionWidth(loaded.getImageWidth());
        texture.setRegionHeight(loaded.getImageHeight());
        texture.setTextureWidth(loaded.getTextureWidth());
        texture.setTextureHeight(loaded.getTextureHeight());
        int wrap = clamp ? GL11.GL_CLAMP : GL11.GL_REPEAT;
        // The texture is bound first, because glTexParameteri acts on the bound texture.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, loaded.getTextureID());
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
        GlTexture.clearCurrent();
        return texture;
    }

    /** A released texture's name: its cache entry goes, so a later load reads it anew. */
    public void register(String name) {
        // Only the cache entry goes: the GL texture itself is not deleted here.
        InternalTextureLoader.get().clear(name);
    }
}
