import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;

/**
 * What the OpenGL context offers beyond the fixed pipeline.
 */
public class GLState {

    /** Whether off-screen framebuffers can be drawn into on the current context. */
    public static boolean isActive() {
        ContextCapabilities caps = GLContext.getCapabilities();
        return caps.OpenGL30;
    }

    /** The renderer, version and vendor of the current OpenGL context. */
    public static String current() {
        return GL11.glGetString(GL11.GL_RENDERER) + " GL version " + GL11.glGetString(GL11.GL_VERSION) + ", "
                + GL11.glGetString(GL11.GL_VENDOR);
    }
}
