public class DepthPresets {
    public static GlWrapper state = Canvas2.getGl();

    public static void enableDepthTest() {
        state.setDepthMask(true);
        state.setClearDepth(1.0F);
        state.setCullFace(256);
        state.deleteList(519);
        state.enable(2929);
        state.setDepthMask(true);
        state.setColorMask(false, false, false, false);
    }

    public static void resetDepth() {
        state.setDepthMask(false);
        state.setColorMask(true, true, true, true);
    }

    public static void setDepthEqual() {
        state.deleteList(514);
    }

    public static void setDepthNotEqual() {
        state.deleteList(517);
    }

    public static void disableDepthTest() {
        state.setDepthMask(true);
        state.setClearDepth(0.0F);
        state.setCullFace(256);
        state.setDepthMask(false);
        state.disable(2929);
    }
}
