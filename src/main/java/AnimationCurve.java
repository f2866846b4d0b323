/*
 * Turns an ordered list of timed Color keyframes into a color for any position from 0 to 1 by
 * linear interpolation. It also samples those colors into a 128x16 image that is built once and
 * cached. inheritFrom copies keyframes from a parent curve, looked up in a CurveRegistry by the
 * name given to setParentName. The min, max, bound and spread values are only stored and returned
 * here.
 */
import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.ImageBuffer;
import org.newdawn.slick.geom.Transform;
import java.util.ArrayList;

public class AnimationCurve {

    private String name;
    private ArrayList keyframes;
    private boolean enabled;
    private Transform easing;
    private float minValue;
    private float maxValue;
    /**
     * Cached sampled image; it stays null until buildLookupTable first runs and is not rebuilt
     * afterward, so keyframes added later don't reach the table.
     */
    private Image lookupTable;
    private float lowerBound;
    private float upperBound;
    private float spread;
    private String parentName;

    public AnimationCurve(String s, boolean flag) {
        super();
        keyframes = new ArrayList();
        name = s;
        enabled = flag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEasing(Transform easingfunction) {
        easing = easingfunction;
    }

    public Transform getEasing() {
        return easing;
    }

    public void setParentName(String s) {
        parentName = s;
    }

    /**
     * Appends the keyframes of the curve registered under parentName after this curve's own; with
     * no parent name set it changes nothing. The same Keyframe objects are added, so they still
     * report the parent as their curve.
     */
    public void inheritFrom(CurveRegistry curveregistry) {
        String[] strings = World2.strings();
        try {
            AnimationCurve animationcurve = this;
            if(strings == null) {
                if(parentName == null) {
                    return;
                }
                animationcurve = curveregistry.findCurve(parentName);
            }
            for(int i = 0; i < animationcurve.keyframes.size(); i++) {
                keyframes.add(animationcurve.keyframes.get(i));
                if(strings != null) {
                    return;
                }
            }
        } catch(WrappedException wrappedexception) {
            throw wrappedexception;
        }
    }

    // Samples the curve into a 128x16 table
    public void buildLookupTable() {
        String[] strings = World2.strings();
        try {
            if(lookupTable != null) {
                return;
            }
            ImageBuffer lookuptablebuilder = new ImageBuffer(128, 16);
            for(int i = 0; i < 128; i++) {
                // Column i samples position i/128, so columns run from 0 to 127/128 and position
                // 1.0 is not sampled; column 64 reads the color at 0.5.
                Color animstate = evaluate((float) i / 128F);
                if(strings != null) {
                    return;
                }
                // All 16 rows of a column get the same color, so the table varies only
                // horizontally.
                for(int j = 0; j < 16; j++) {
                    lookuptablebuilder.setRGBA(i, j, animstate.getRedByte(), animstate.getGreenByte(), animstate.getBlueByte(), animstate.getAlphaByte());
                    if(strings != null) {
                        break;
                    }
                }
                if(strings != null) {
                    break;
                }

            }

            lookupTable = lookuptablebuilder.getImage();
        } catch(WrappedException wrappedexception) {
            throw wrappedexception;
        }
    }

    public Image getLookupTable() {
        buildLookupTable();
        return lookupTable;
    }

    public void setMinValue(float f) {
        minValue = f;
    }

    public void setMaxValue(float f) {
        maxValue = f;
    }

    public void setLowerBound(float f) {
        lowerBound = f;
    }

    public void setUpperBound(float f) {
        upperBound = f;
    }

    public void setSpread(float f) {
        spread = f;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getLowerBound() {
        return lowerBound;
    }

    public float getUpperBound() {
        return upperBound;
    }

    public float getSpread() {
        return spread;
    }

    public void addKeyframe(float f, Color animstate) {
        // Appends without sorting, so keyframes must be added in ascending time for evaluate to
        // work.
        keyframes.add(new Keyframe(this, f, animstate));
    }

    // Linearly interpolates between the keyframes surrounding f
    public Color evaluate(float f) {
        String[] strings = World2.strings();
        int i;
        try {
            if(strings != null) {
                i = f < 0.0F ? -1 : f == 0.0F ? 0 : 1;
            } else {
                // Positions at or below zero return the first keyframe's own Color object, and
                // positions above one the last's; an empty keyframe list makes these lookups
                // throw.
                if(f <= 0.0F) {
                    return ((Keyframe) keyframes.get(0)).value;
                }
                if(f > 1.0F) {
                    return ((Keyframe) keyframes.get(keyframes.size() - 1)).value;
                }
                i = 1;
            }
            // Walks neighbouring pairs in list order and stops at the first keyframe whose time is
            // at or after f.
            for(; i < keyframes.size(); i++) {
                Keyframe keyframe = (Keyframe) keyframes.get(i - 1);
                Keyframe keyframe1 = (Keyframe) keyframes.get(i);
                if(strings != null) {
                    break;
                }
                if(f <= keyframe1.time) {
                    float f1 = keyframe1.time - keyframe.time;
                    // f2 is the fraction of the way between the two keyframes: with times 0.2 and
                    // 0.6 and f = 0.5, f1 = 0.4 and f2 = 0.75, giving a quarter of the first color
                    // plus three quarters of the second.
                    float f2 = (f - keyframe.time) / f1;
                    Color animstate = new Color(1f, 1f, 1f, 1f);
                    animstate.r = keyframe.value.r * (1.0F - f2) + keyframe1.value.r * f2;
                    animstate.g = keyframe.value.g * (1.0F - f2) + keyframe1.value.g * f2;
                    animstate.b = keyframe.value.b * (1.0F - f2) + keyframe1.value.b * f2;
                    animstate.a = keyframe.value.a * (1.0F - f2) + keyframe1.value.a * f2;
                    return animstate;
                }
            }

            // Reached when f lies past the last keyframe's time but not above one, such as f = 0.9
            // with the last keyframe at 0.8, or when fewer than two keyframes exist.
            return Color.white;
        } catch(WrappedException wrappedexception) {
            throw wrappedexception;
        }
    }
}
