/**
 * Time is on the 0 to 1 scale evaluate clamps to; time and value stay mutable.
 */
public class Keyframe {

    public float time;
    public AnimState value;
    public final AnimationCurve curve;

    public Keyframe(AnimationCurve animationcurve, float f, AnimState animstate) {
        curve = animationcurve;
        time = f;
        value = animstate;
    }
}
