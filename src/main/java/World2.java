/**
 * Holder of the obfuscator's opaque guard table. Every accessor hands back the same static array,
 * which stays null: callers take their null branch, which is the code's normal path.
 */
public class World2 {

    private static String[] guardTable;

    public static String[] getFlags() {
        return guardTable;
    }

    public static String[] getStrings() {
        return guardTable;
    }

    public static String[] getNames() {
        return guardTable;
    }

    public static String[] flags() {
        return guardTable;
    }

    public static String[] controlFlags() {
        return guardTable;
    }

    public static String[] names() {
        return guardTable;
    }

    public static String[] guard() {
        return guardTable;
    }

    public static String[] strings() {
        return guardTable;
    }

    public static String[] b() {
        return guardTable;
    }

    public static String[] getKeys() {
        return guardTable;
    }

    public static String[] getArgs() {
        return guardTable;
    }

    public static String[] lookup() {
        return guardTable;
    }

    public static String[] getFlowState() {
        return guardTable;
    }

    public static String[] probe() {
        return guardTable;
    }

    public static String[] getTags() {
        return guardTable;
    }

    public static String[] tokens() {
        return guardTable;
    }

    public static String[] getFlowKeys() {
        return guardTable;
    }

    public static String[] flowKeys() {
        return guardTable;
    }

    public static String[] getControlKeys() {
        return guardTable;
    }

    public static String[] getMarkers() {
        return guardTable;
    }

    public static String[] getGuardStrings() {
        return guardTable;
    }

    public static String[] stateNames() {
        return guardTable;
    }

    public static String[] getGuardTokens() {
        return guardTable;
    }

    public static String[] flowMarkers() {
        return guardTable;
    }

    public static String[] flowFlags() {
        return guardTable;
    }
}
