/**
 * The polyphase synthesis filter of one channel: takes a sample of each of the 32 subbands and
 * turns them into 32 PCM samples. Its window is computed rather than read from the standard's table:
 * a 512-tap root-raised-cosine low-pass (roll-off 0.5) crossing over at a 128th of the sample rate,
 * so that neighbouring subbands add up to a flat response, with the sign of every other 64 taps
 * turned as the standard's window has it.
 */
public class VertexArray implements VertexEmitter {

    private static final float[][] MATRIX = new float[64][32];
    private static final float[] WINDOW = new float[512];

    static {
        for (int i = 0; i < 64; ++i) {
            for (int k = 0; k < 32; ++k) {
                // Matrixing: row i (0 to 63) mixes the 32 subband samples with cos((16 + i)(2k +
                // 1)π / 64).
                MATRIX[i][k] = (float) Math.cos((16 + i) * (2 * k + 1) * Math.PI / 64.0);
            }
        }
        double beta = 0.5;
        for (int n = 0; n < 512; ++n) {
            double t = (n - 256) / 64.0;
            double h;
            if (n == 256) {
                // At t = 0 the general formula divides zero by zero, so its limit is used.
                h = 1.0 + beta * (4.0 / Math.PI - 1.0);
            } else if (Math.abs(Math.abs(4.0 * beta * t) - 1.0) < 1e-9) {
                h = beta / Math.sqrt(2.0) * ((1.0 + 2.0 / Math.PI) * Math.sin(Math.PI / (4.0 * beta)) + (1.0 - 2.0 / Math.PI) * Math.cos(Math.PI / (4.0 * beta)));
            } else {
                h = (Math.sin(Math.PI * t * (1.0 - beta)) + 4.0 * beta * t * Math.cos(Math.PI * t * (1.0 + beta))) / (Math.PI * t * (1.0 - 16.0 * beta * beta * t * t));
            }
            // n >> 6 & 1 turns the sign of each alternate block of 64 taps.
            WINDOW[n] = (float) (h * ((n >> 6 & 1) == 0 ? 1 : -1));
        }
    }

    private final int channel;
    private final float scale;
    private float[] factors;
    private final float[] samples = new float[32];
    private final float[] values = new float[1024];
    private final float[] output = new float[32];
    private int offset;

    public VertexArray(int channel, float scale, float[] factors) {
        this.channel = channel;
        this.scale = scale;
        this.setFactors(factors);
    }

    /** The equalizer's band factors; null leaves every band as it is. */
    public void setFactors(float[] factors) {
        if (factors == null) {
            factors = new float[32];
            java.util.Arrays.fill(factors, 1.0F);
        }
        // The array is kept, not copied, so later changes to it apply to the next samples.
        this.factors = factors;
    }

    @Override
    public void emit(float value, int subband) {
        // The subband must be 0 to 31, or the index throws.
        this.samples[subband] = value * this.factors[subband];
    }

    /** Turns the subband samples taken so far into 32 PCM samples of this channel; bands not fed count as silent. */
    public void calculate(ShortWriter out) {
        // This steps the ring back by 64, modulo 1024; '-' binds tighter than '&'. For example, 0
        // becomes 960. The offset always stays a multiple of 64.
        this.offset = this.offset - 64 & 1023;
        for (int i = 0; i < 64; ++i) {
            float sum = 0.0F;
            for (int k = 0; k < 32; ++k) {
                sum += MATRIX[i][k] * this.samples[k];
            }
            // offset + i is at most 960 + 63 = 1023, so this write never needs to wrap.
            this.values[this.offset + i] = sum;
        }
        for (int j = 0; j < 32; ++j) {
            float sum = 0.0F;
            for (int i = 0; i < 8; ++i) {
                // This reads 16 values: 8 pairs, 128 apart, each wrapped into the 1024-value ring
                // by & 1023.
                sum += WINDOW[i * 64 + j] * this.values[this.offset + i * 128 + j & 1023];
                sum += WINDOW[i * 64 + 32 + j] * this.values[this.offset + i * 128 + 96 + j & 1023];
            }
            this.output[j] = sum * this.scale;
        }
        // Cleared so that a band not fed before the next call counts as silent.
        java.util.Arrays.fill(this.samples, 0.0F);
        out.writeFloatArray(this.channel, this.output);
    }
}
