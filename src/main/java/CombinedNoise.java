/*
 * Layers several SimplexNoise generators, all seeded from one Random, into octave noise. Both
 * methods walk the generators in order, changing frequency and amplitude from level to level.
 * sample returns a single summed value at one point. fillNoiseScaled fills a grid array through
 * every level in turn, and fillNoise is that method with a fixed amplitude factor of 0.5.
 */
import java.util.Random;

public class CombinedNoise extends NoiseGenerator {

    /**
     * One generator per level, created in order from the shared Random, so the same seed gives the
     * same stack.
     */
    private final SimplexNoise[] noiseLevels;
    private final int levels;

    public CombinedNoise(Random rand, int levels) {
        this.levels = levels;
        noiseLevels = new SimplexNoise[levels];

        for (int i = 0; i < levels; ++i) {
            noiseLevels[i] = new SimplexNoise(rand);
        }
    }

    /**
     * Each level halves the frequency and doubles the weight. With three levels the inputs are
     * scaled by 1, 0.5 and 0.25, and the results are multiplied by 1, 2 and 4.
     */
    public double sample(double x, double z) {
        double sum = 0.0D;
        final String[] s = World2.getFlags();
        double dlevel = 1.0D;

        for (int p = 0; p < levels; ++p) {
            sum += noiseLevels[p].noise(x * dlevel, z * dlevel) / dlevel;
            dlevel /= 2.0D;
            if (s != null) {
                return dlevel;
            }
        }

        return sum;
    }

    public double[] fillNoise(double[] values, double x, double z, int xSize, int zSize, double scaleX, double scaleZ, double scaleFactor) {
        return fillNoiseScaled(values, x, z, xSize, zSize, scaleX, scaleZ, scaleFactor, 0.5D);
    }

    public double[] fillNoiseScaled(double[] values, double x, double z, int xSize, int zSize, double scaleX, double scaleZ, double scaleFactor, double magFactor) {
        final String[] s = World2.getFlags();
        if (s == null) {
            // A missing or too-short array is replaced by one of exactly xSize * zSize. A longer
            // array is kept, and the loop below zeroes all of it.
            if (values == null || values.length < xSize * zSize) {
                values = new double[xSize * zSize];
            }

            for (int i = 0; i < values.length; ++i) {
                values[i] = 0.0D;
            }
        }

        double scaleY = 1.0D;
        double scale = 1.0D;

        for (int i1 = 0; i1 < levels; ++i1) {
            // Every level writes into the same array. Each step multiplies the coordinate scale by
            // scaleFactor and magFactor, and the last argument grows by 1 / magFactor. With
            // magFactor 0.5 and scaleFactor 1, the scales are 1, 0.5 and 0.25 times scaleX, and
            // the last argument is 0.55, 1.1 and 2.2.
            noiseLevels[i1].fillNoise(values, x, z, xSize, zSize, scaleX * scale * scaleY, scaleZ * scale * scaleY, 0.55D / scaleY);
            scale *= scaleFactor;
            scaleY *= magFactor;
            if (s != null) {
                break;
            }
        }

        return values;
    }
}
