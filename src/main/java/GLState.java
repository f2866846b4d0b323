import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GLContext;

/**
 * What the OpenGL context offers beyond the fixed pipeline.
 */
public class GLState {

    /** The vertex buffer object target. */
    public static final int ARRAY_BUFFER = GL15.GL_ARRAY_BUFFER;

    /** The texture unit of the light map. */
    public static final int LIGHTMAP = GL13.GL_TEXTURE1;

    /** The light map coordinates (sky and block light, 0 to 240) that the next vertices take. */
    public static void setLightmapCoords(int unit, float u, float v) {
        // Needs the GL13 multitexture call; unit is a GL_TEXTUREn constant such as LIGHTMAP.
        GL13.glMultiTexCoord2f(unit, u, v);
    }

    /** The light map's unit and coordinates under the other names. */
    public static final int LIGHTMAP_UNIT = LIGHTMAP;
    public static final int lightmapUnit = LIGHTMAP;

    public static void multiTexCoord(int unit, float u, float v) {
        setLightmapCoords(unit, u, v);
    }

    public static int genBuffer() {
        // Needs OpenGL 1.5 (see isAvailable). Free the id with deleteBuffer.
        return GL15.glGenBuffers();
    }

    public static void bindBuffer(int target, int buffer) {
        GL15.glBindBuffer(target, buffer);
    }

    /** Fills the buffer bound at target with the data; usage is a GL hint such as GL_STATIC_DRAW. */
    public static void bufferData(int target, java.nio.ByteBuffer data, int usage) {
        GL15.glBufferData(target, data, usage);
    }

    public static void deleteBuffer(int buffer) {
        GL15.glDeleteBuffers(buffer);
    }

    /** Whether off-screen framebuffers can be drawn into on the current context. */
    public static boolean isActive() {
        ContextCapabilities caps = GLContext.getCapabilities();
        // Only core OpenGL 3.0 counts here; extension-only framebuffer support isn't checked.
        return caps.OpenGL30;
    }

    /** The renderer, version and vendor of the current OpenGL context. */
    public static String current() {
        // Each glGetString needs a current context.
        return GL11.glGetString(GL11.GL_RENDERER) + " GL version " + GL11.glGetString(GL11.GL_VERSION) + ", "
                + GL11.glGetString(GL11.GL_VENDOR);
    }

    /**
     * Same value as ARRAY_BUFFER.
     */
    public static final int arrayBufferTarget = GL15.GL_ARRAY_BUFFER;
    /** The texture units of the block textures and of the lightmap. */
    public static final int defaultTextureUnit = org.lwjgl.opengl.GL13.GL_TEXTURE0;
    public static final int textureUnitBase = defaultTextureUnit;
    /**
     * Same unit as LIGHTMAP.
     */
    public static final int lightmapTextureUnit = org.lwjgl.opengl.GL13.GL_TEXTURE1;

    /** Whether vertex buffer objects can be used on the current context. */
    public static boolean isAvailable() {
        return GLContext.getCapabilities().OpenGL15;
    }

    public static void setClientActiveTexture(int unit) {
        // Selects the unit that client-side texture coordinate arrays apply to; it doesn't change
        // the unit that texture binds go to.
        org.lwjgl.opengl.GL13.glClientActiveTexture(unit);
    }
}
