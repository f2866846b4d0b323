/**
 * Switches of the renderer that other parts ask about.
 */
public class GameRules {

    private static boolean enabled;

    /** Whether the shader pipeline is on, which draws with the longer shader vertex formats. */
    public static boolean isEnabled() {
        return enabled;
    }

    /** Whether value matches pattern, where '*' stands for any run of characters and '?' for one. */
    public static boolean matches(String value, String pattern) {
        if (value == null || pattern == null) {
            return false;
        }
        return value.matches(java.util.regex.Pattern.quote(pattern).replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"));
    }
}
