import org.lwjgl.opengl.ContextCapabilities;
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
}
