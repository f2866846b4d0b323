/**
 * Switches of the renderer that other parts ask about.
 */
public class GameRules {

    private static boolean enabled;

    /** Whether the shader pipeline is on, which draws with the longer shader vertex formats. */
    public static boolean isEnabled() {
        return enabled;
    }
}
