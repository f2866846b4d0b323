import org.newdawn.slick.font.effects.OutlineEffect;

/**
 * An outline font effect whose stroke wobbles: besides the outline's width and join it keeps the
 * step between jittered points and their amplitude, which JitteredStroke reads.
 */
public class StrokeSettings extends OutlineEffect {
    /**
     * Both default to 1 until set.
     */
    private float step = 1;
    private float amplitude = 1;

    public StrokeSettings() {
        // The stroke gets this object, from which it reads the step and amplitude.
        setStroke(new JitteredStroke(this));
    }

    public static float getStep(StrokeSettings settings) {
        return settings.step;
    }

    public static float getAmplitude(StrokeSettings settings) {
        return settings.amplitude;
    }

    public void setStep(float step) {
        this.step = step;
    }

    public void setAmplitude(float amplitude) {
        this.amplitude = amplitude;
    }
}
