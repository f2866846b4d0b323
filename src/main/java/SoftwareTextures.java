import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Plain OpenGL texture names and storage: generate, allocate, fill with ARGB pixels and delete.
 */
public class SoftwareTextures {

    public static int generateTexture() {
        return GL11.glGenTextures();
    }

    public static void deleteTexture(int textureId) {
        GL11.glDeleteTextures(textureId);
    }

    /** Allocates width x height RGBA storage for the texture, with nearest filtering. */
    public static void createTexture(int textureId, int width, int height) {
        // The texture stays bound after return, and blit writes to whatever is bound.
        GlStateManager.bindTexture(textureId);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        // The null buffer allocates storage only; texel contents stay undefined until filled. BGRA
        // with 8_8_8_8_REV reads each int as alpha, red, green, blue from high to low byte.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA,
                GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer) null);
    }

    /** Puts the first level of the ARGB pixels at (x, y) of the bound texture, with nearest or linear filtering and clamped or repeated edges. */
    public static void blit(int[][] levels, int x, int y, int width, int height, boolean blur, boolean clamp) {
        // Filtering and wrap are set on every call for the bound texture; the caller binds first.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, blur ? GL11.GL_LINEAR : GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, blur ? GL11.GL_LINEAR : GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, clamp ? GL11.GL_CLAMP : GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, clamp ? GL11.GL_CLAMP : GL11.GL_REPEAT);
        IntBuffer buffer = BufferUtils.createIntBuffer(width * height);
        // Only levels[0] is used. It must hold width * height ints, or put throws. flip rewinds
        // the buffer for the read.
        buffer.put(levels[0], 0, width * height).flip();
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, x, y, width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
    }

    /** Replaces the texture's pixels with the ARGB values, row by row. */
    public static void updateTexture(int textureId, int[] pixels, int width, int height) {
        GlStateManager.bindTexture(textureId);
        IntBuffer buffer = BufferUtils.createIntBuffer(width * height);
        buffer.put(pixels, 0, width * height).flip();
        // width and height must fit inside the storage made by createTexture.
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
    }
}
