import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Map;

import org.lwjgl.opengl.GL11;

/**
 * Textures whose storage is allocated here: it keeps the size it gave each owner (width, height,
 * one level) until the owner is released, and uploads pixels with chosen filtering.
 */
public class GLTextures {
    /**
     * An identity map, so owners are told apart by reference, not equals. Entries stay until
     * unregister.
     */
    private static final Map<BasePanel, Vec3i> SIZES = Maps.newIdentityHashMap();

    /** count pixels, all of the given ARGB colour. */
    public static int[] createFilled(int count, int color) {
        // count must not be negative.
        int[] pixels = new int[count];
        Arrays.fill(pixels, color);
        return pixels;
    }

    /** Allocates the texture and fills it with the pixels; linear filtering when blur, clamped edges when clamp. */
    public static void upload(int textureId, int[] pixels, int width, int height, boolean blur, boolean clamp) {
        SoftwareTextures.createTexture(textureId, width, height);
        // The same filter is used for min and mag; GL_NEAREST and GL_LINEAR sample no mipmaps.
        int filter = blur ? GL11.GL_LINEAR : GL11.GL_NEAREST;
        // With GL_CLAMP and linear filtering, edge texels can blend with the border colour.
        int wrap = clamp ? GL11.GL_CLAMP : GL11.GL_REPEAT;
        // These calls act on the texture bound to GL_TEXTURE_2D, so they affect textureId only if
        // it is the one bound then.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
        SoftwareTextures.updateTexture(textureId, pixels, width, height);
    }

    /** A frame put into the bound texture under the shader pipeline's name (SoftwareTextures.blit). */
    public static void upload(int[][] levels, int x, int y, int width, int height, boolean blur, boolean clamp) {
        SoftwareTextures.blit(levels, x, y, width, height, blur, clamp);
    }

    /** Allocates the owner's texture storage and remembers its size. */
    public static void uploadTexture(int textureId, int width, int height, BasePanel owner) {
        SoftwareTextures.createTexture(textureId, width, height);
        // The third component is the level count, always 1 here, not a depth.
        SIZES.put(owner, new Vec3i(width, height, 1));
    }

    public static void uploadPixels(int textureId, int[] pixels, int width, int height, BasePanel owner) {
        SoftwareTextures.updateTexture(textureId, pixels, width, height);
    }

    /** Forgets the owner's storage, as its texture is deleted. */
    public static void unregister(BasePanel owner, int textureId) {
        // Only the size entry is dropped; the GL texture itself isn't deleted here.
        SIZES.remove(owner);
    }

    /** The size allocated for the owner, or null when its storage was not allocated here. */
    public static Vec3i bounds(BasePanel owner) {
        return SIZES.get(owner);
    }
}
