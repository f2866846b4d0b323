/** Light helpers of the smooth-lighting face calculator (FaceLightCalculator). */
public class LightUtil {
    /** A block's ambient-occlusion brightness kept within 0..1. */
    public static float fixAoLightValue(float value) {
        // For example, 1.3 gives 1.0 and -0.2 gives 0.0. NaN passes through as NaN.
        return Math.max(0.0F, Math.min(1.0F, value));
    }
}
