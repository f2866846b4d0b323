import org.lwjgl.opengl.GL11;

/**
 * Reports OpenGL errors that the shader pipeline's calls leave behind.
 */
public class DebugRenderer {

    /** Logs the pending OpenGL error, if any, with the name of what was being set. */
    public static void checkError(String location) {
        int error = GL11.glGetError();
        if (error != GL11.GL_NO_ERROR) {
            LoggerFacade.logWarn("OpenGL error " + error + " at " + location);
        }
    }
}
