/**
 * Static holder that applyConfig fills in one call: the pitch-to-yaw ratio, a fixed maxPercent of
 * 100, the position's name and the debug flag.
 */
public final class DisplayState {
    public static int maxPercent;
    public static float ratio;
    public static boolean debugMode;
    public static String displayName;

    public static void applyConfig(Orientation orientation, boolean debugMode) {
        DisplayState.ratio = orientation.getPitch() / orientation.getYaw();
        DisplayState.maxPercent = 100;
        DisplayState.displayName = orientation.getPosition().getName();
        DisplayState.debugMode = debugMode;
    }
}
