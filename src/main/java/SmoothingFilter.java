/**
 * Releases an accumulated input gradually: each call emits the scaled unreleased remainder, capped
 * by a half-step running average when it overshoots, and records that amount as released.
 */
public class SmoothingFilter {
    private float rawTotal;
    private float offset;
    private float smoothed;

    public float filterSample(float sample, float rate) {
        rawTotal += sample;
        float diff = (rawTotal - offset) * rate;
        String[] names = World2.getNames();
        smoothed += (diff - smoothed) * 0.5F;
        float chosen = diff;
        if (names != null) {
            if (!(diff >= 0.0F)) {
                return diff;
            }
        } else if (diff > 0.0F && diff > smoothed) {
            // limit an overshooting step to the smoothed value
            chosen = smoothed;
        } else if (diff < 0.0F && diff < smoothed) {
            chosen = smoothed;
        }
        // After reset, a sample of 10 at rate 1 emits 5, then a sample of 0 emits the remaining 5.
        offset += chosen;
        return chosen;
    }

    public void reset() {
        rawTotal = 0;
        offset = 0;
        smoothed = 0;
    }
}
