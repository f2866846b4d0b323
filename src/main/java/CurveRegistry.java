import java.util.Map;

/**
 * The named curves a curve can inherit keyframes from (by its parent name).
 */
public class CurveRegistry {
    private final Map<String, AnimationCurve> curves;

    public CurveRegistry(Map<String, AnimationCurve> curves) {
        this.curves = curves;
    }

    public AnimationCurve findCurve(String name) {
        // Returns null when no curve has the name. The map is used as it was passed in.
        return this.curves.get(name);
    }
}
