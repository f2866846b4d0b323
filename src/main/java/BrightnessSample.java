/**
 * Computes a brightness value once at construction from a dimension, an age, an exposure and a
 * bonus, then maps that stored value to a factor between 0 and 1 on request. The constructor calls
 * computeBrightness, which starts from 0.75, adds age and exposure terms and scales the total by
 * the dimension's brightness scale. computeFactor only reads the stored result.
 */
public class BrightnessSample {
    private final Dimension dimension;
    private final float brightness;

    public BrightnessSample(Dimension dimension, long age, long exposure, float bonus) {
        this.dimension = dimension;
        this.brightness = this.computeBrightness(dimension, age, exposure, bonus);
    }

    public float getBrightness() {
        return this.brightness;
    }

    public float computeFactor() {
        String[] flowKeys = World2.flowKeys();
        boolean above;
        try {
            float current = this.brightness;
            if (flowKeys != null) {
                above = !(current <= 2.0f);
            } else {
                if (current < 2.0f) return 0.0f;
                above = this.brightness > 4.0f;
            }
        }
        catch (WrappedException caught) {
            throw BrightnessSample.rethrow(caught);
        }
        // When flowKeys is null, brightness below 2 gives 0 and above 4 gives 1, and values in
        // between ramp linearly; for example, 3.0 gives (3 - 2) / 2 = 0.5.
        if (above) return 1.0f;
        return (this.brightness - 2.0f) / 2.0f;
    }

    private float computeBrightness(Dimension dimension, long age, long exposure, float bonus) {
        String[] flowKeys = World2.flowKeys();
        boolean fullRate;
        try {
            if (flowKeys != null) {
                fullRate = dimension == Dimension.UNLIT;
            } else {
                // When flowKeys is null, UNLIT returns 0 before any age, exposure or scale term is
                // applied.
                if (dimension == Dimension.UNLIT) {
                    return 0.0f;
                }
                fullRate = dimension == Dimension.FULL_RATE;
            }
        }
        catch (WrappedException caught) {
            throw BrightnessSample.rethrow(caught);
        }
        float total = 0.75f;
        // The age term adds at most 0.25: it is zero up to an age of 72000 and then rises linearly
        // over the next 1.44E6; for example, age 792000 gives (720000 / 1.44E6) * 0.25 = 0.125.
        float ageBonus = MathHelper.clamp((age + -72000.0f) / 1.44E6f, 0.0f, 1.0f) * 0.25f;
        total += ageBonus;
        float exposureFactor;
        float rate;
        try {
            exposureFactor = exposure / 3.6E6f;
            rate = 0.0f;
            if (flowKeys == null) {
                // Exposure is measured against 3.6E6 and clamped to 0..1, then weighted 1.0 for
                // FULL_RATE and 0.75 for other dimensions.
                exposureFactor = MathHelper.clamp(exposureFactor, 0.0f, 1.0f);
                rate = fullRate ? 1.0f : 0.75f;
            }
        }
        catch (WrappedException caught) {
            throw BrightnessSample.rethrow(caught);
        }
        // The bonus term is bonus * 0.25 capped at ageBonus, so at an age of 72000 or less the
        // clamp range is 0..0 and the bonus adds nothing.
        float gain = exposureFactor * rate + MathHelper.clamp(bonus * 0.25f, 0.0f, ageBonus);
        try {
            if (flowKeys == null) {
                // HALF_RATE halves the whole gain, bonus included, before the gain is added to the
                // total.
                if (dimension == Dimension.HALF_RATE) {
                    gain *= 0.5f;
                }
                total += gain;
            }
        }
        catch (WrappedException caught) {
            throw BrightnessSample.rethrow(caught);
        }
        return dimension.getBrightnessScale() * total;
    }

    // Hands back the given exception unchanged so it can be rethrown.
    private static WrappedException rethrow(WrappedException exception) {
        return exception;
    }
}
