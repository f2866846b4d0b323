/*
 * Holds one point of an AnimationCurve: a time position and the Color it takes there.
 */
import org.newdawn.slick.Color;

public class Keyframe {

    public float time;
    public Color value;
    public final AnimationCurve curve;

    public Keyframe(AnimationCurve animationcurve, float f, Color animstate) {
        curve = animationcurve;
        time = f;
        value = animstate;
    }
}
