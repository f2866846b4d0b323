import org.lwjgl.opengl.GL11;

/**
 * Reports OpenGL errors that the shader pipeline's calls leave behind.
 */
public class DebugRenderer {

    /** Logs the pending OpenGL error, if any, with the name of what was being set. */
    public static void checkError(String location) {
        // glGetError reports and clears one error flag, so further pending errors come out on
        // later checks.
        int error = GL11.glGetError();
        if (error != GL11.GL_NO_ERROR) {
            LoggerFacade.logWarn("OpenGL error " + error + " at " + location);
        }
    }

    /** The shader vertex attributes: the quad's mean texture coordinate, its tangent and the block's id data. */
    public static int uvAttrib = 11;
    /**
     * CustomPipeline points its extra vertex data at these indices, so changing one changes where
     * that data arrives.
     */
    public static int lightAttrib = 12;
    public static int normalAttrib = 10;
}
