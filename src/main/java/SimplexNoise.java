import java.util.Random;

/**
 * Two-dimensional simplex noise over a permutation drawn from the Random, shifted by a random
 * offset so two instances from one Random sample different regions.
 */
public class SimplexNoise extends NoiseGenerator {

    private static final int[][] GRADIENTS = {{1, 1}, {-1, 1}, {1, -1}, {-1, -1}, {1, 0}, {-1, 0}, {1, 0}, {-1, 0},
            {0, 1}, {0, -1}, {0, 1}, {0, -1}};
    /**
     * These are the 2D simplex skew and unskew factors, about 0.366 and 0.211.
     */
    private static final double F2 = 0.5 * (Math.sqrt(3.0) - 1.0);
    private static final double G2 = (3.0 - Math.sqrt(3.0)) / 6.0;

    /**
     * The table holds 512 entries so the largest index, 255 + 1 + 255 = 511, stays in range
     * without a second mask.
     */
    private final int[] permutation = new int[512];
    private final double offsetX;
    private final double offsetZ;

    public SimplexNoise(Random random) {
        this.offsetX = random.nextDouble() * 256.0;
        this.offsetZ = random.nextDouble() * 256.0;
        for (int i = 0; i < 256; ++i) {
            this.permutation[i] = i;
        }
        for (int i = 0; i < 256; ++i) {
            // This is a Fisher-Yates shuffle: j runs from i to 255, and the upper half mirrors the
            // lower.
            int j = random.nextInt(256 - i) + i;
            int swap = this.permutation[i];
            this.permutation[i] = this.permutation[j];
            this.permutation[j] = swap;
            this.permutation[i + 256] = this.permutation[i];
        }
    }

    /** The noise at x, z, about -1 to 1. */
    public double noise(double x, double z) {
        x += this.offsetX;
        z += this.offsetZ;
        double skew = (x + z) * F2;
        int i = (int) Math.floor(x + skew);
        int j = (int) Math.floor(z + skew);
        double unskew = (i + j) * G2;
        double x0 = x - (i - unskew);
        double z0 = z - (j - unskew);
        // This picks the triangle of the skewed cell: x0 > z0 steps along x first.
        int i1 = x0 > z0 ? 1 : 0;
        int j1 = 1 - i1;
        double x1 = x0 - i1 + G2;
        double z1 = z0 - j1 + G2;
        double x2 = x0 - 1.0 + 2.0 * G2;
        double z2 = z0 - 1.0 + 2.0 * G2;
        int ii = i & 255;
        int jj = j & 255;
        double sum = this.corner(this.permutation[ii + this.permutation[jj]], x0, z0)
                + this.corner(this.permutation[ii + i1 + this.permutation[jj + j1]], x1, z1)
                + this.corner(this.permutation[ii + 1 + this.permutation[jj + 1]], x2, z2);
        // 70 stretches the three-corner sum to about -1..1.
        return 70.0 * sum;
    }

    private double corner(int hash, double x, double z) {
        // A corner adds nothing once its squared distance reaches 0.5.
        double t = 0.5 - x * x - z * z;
        if (t < 0.0) {
            return 0.0;
        }
        // The hash lies in 0..255; mod 12 picks a gradient, and some repeat.
        int[] gradient = GRADIENTS[hash % 12];
        t *= t;
        return t * t * (gradient[0] * x + gradient[1] * z);
    }

    /** Adds the noise of the grid (x + i * scaleX, z + j * scaleZ) times the amplitude into values. */
    public void fillNoise(double[] values, double x, double z, int xSize, int zSize, double scaleX, double scaleZ,
            double amplitude) {
        int index = 0;
        for (int j = 0; j < zSize; ++j) {
            for (int i = 0; i < xSize; ++i) {
                // Values must hold xSize * zSize entries, x fastest, and are added to rather than
                // replaced. The sample is (x + i) * scaleX, so the scale also applies to x.
                values[index++] += this.noise((x + i) * scaleX, (z + j) * scaleZ) * amplitude;
            }
        }
    }
}
