/**
 * Another name under which some callers reach {@link MathHelper}.
 */
public class MathUtil extends MathHelper {

    /**
     * Negative input gives NaN, as Math.sqrt does.
     */
    public static float sqrtFloat(float value) {
        return sqrt(value);
    }

    public static float sqrtDouble(double value) {
        return sqrt(value);
    }
}
