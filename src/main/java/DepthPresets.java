/*
 * Static presets that drive one shared GlWrapper, taken from Canvas2 at class load, through a
 * depth-only masking pass: enableDepthTest clears depth to 1.0 and lets later draws write depth
 * with colour off, the Equal and NotEqual setters pick which later fragments pass, and the other
 * two restore writes.
 */
import org.lwjgl.opengl.GL11;

public class DepthPresets {
    public static GlWrapper state = Canvas2.getGl();

    public static void enableDepthTest() {
        state.setDepthMask(true);
        state.setClearDepth(1.0F);
        state.clear(GL11.GL_DEPTH_BUFFER_BIT);
        state.setDepthFunc(GL11.GL_ALWAYS);
        state.enable(GL11.GL_DEPTH_TEST);
        state.setDepthMask(true);
        state.setColorMask(false, false, false, false);
    }

    public static void resetDepth() {
        // Depth testing stays enabled here, so later draws are still tested against the marked
        // depth but leave it unchanged.
        state.setDepthMask(false);
        state.setColorMask(true, true, true, true);
    }

    public static void setDepthEqual() {
        state.setDepthFunc(GL11.GL_EQUAL);
    }

    public static void setDepthNotEqual() {
        state.setDepthFunc(GL11.GL_NOTEQUAL);
    }

    public static void disableDepthTest() {
        state.setDepthMask(true);
        state.setClearDepth(0.0F);
        state.clear(GL11.GL_DEPTH_BUFFER_BIT);
        state.setDepthMask(false);
        state.disable(GL11.GL_DEPTH_TEST);
    }
}
