/*
 * Generates gradient noise from a Random: the constructor draws per-axis offsets and shuffles a
 * 256-entry permutation table mirrored into 512 slots, and fillNoise samples a regular grid of
 * points and adds each scaled value into a caller's array. For each point, the coordinates are
 * shifted by the offsets and split into a wrapped integer cell and a fractional part, which is
 * smoothed by a quintic fade. Gradients picked through the permutation table are then blended with
 * lerp. A sizeY of 1 takes a path over x and z only, and any other sizeY also samples y.
 */
import java.util.Random;

public class PerlinNoise extends NoiseGenerator
{
    /**
     * Entries 256..511 mirror 0..255, so index sums such as permutation[hashA + 1], which can
     * reach 511, need no extra wrap.
     */
    private final int[] permutation;
    /**
     * These random offsets in [0, 256) are added to every sample coordinate, so different Random
     * streams sample different regions.
     */
    public double offsetX;
    public double offsetY;
    public double offsetZ;
    /**
     * Gradient vectors are indexed by the low four bits of a hash and stored one array per axis:
     * the twelve cube-edge directions come first, followed by four repeats of them.
     */
    private static final double[] grad3X = new double[] {1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D};
    private static final double[] grad3Y = new double[] {1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D};
    private static final double[] grad3Z = new double[] {0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D};
    /**
     * grad2X equals grad3X and grad2Y equals grad3Z entry for entry, so grad2(h, x, z) gives the
     * same result as grad3(h, x, 0, z).
     */
    private static final double[] grad2X = new double[] {1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D};
    private static final double[] grad2Y = new double[] {0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D};

    public PerlinNoise()
    {
        // The Random is unseeded, so each instance gets its own table and offsets.
        this(new Random());
    }

    public PerlinNoise(Random random)
    {
        String[] flags = World2.flowFlags();
        this.permutation = new int[512];
        String[] localFlags = flags;
        // The offsets are drawn before the shuffle, so this order of Random calls fixes the table
        // for a given seed.
        this.offsetX = random.nextDouble() * 256.0D;
        this.offsetY = random.nextDouble() * 256.0D;
        this.offsetZ = random.nextDouble() * 256.0D;
        int i = 0;

        while (i < 256)
        {
            this.permutation[i] = i++;

            // A non-null flags array stops the fill after its first entry.
            if (localFlags != null)
            {
                break;
            }
        }

        // the shuffle only restarts from zero when the fill above ran to the end
        if (localFlags == null)
        {
            i = 0;
        }

        for (; i < 256; ++i)
        {
            // The swap target lies in [i, 255] and slots below i are already final, so
            // permutation[i] can be copied to i + 256 at once.
            int swapIndex = random.nextInt(256 - i) + i;
            int temp = this.permutation[i];
            this.permutation[i] = this.permutation[swapIndex];
            this.permutation[swapIndex] = temp;
            this.permutation[i + 256] = this.permutation[i];

            if (localFlags != null)
            {
                break;
            }
        }
    }

    public final double lerp(double t, double a, double b)
    {
        // Linear blend where t = 0 gives a and t = 1 gives b; for example t = 0.25, a = 2, b = 6
        // gives 3.
        return a + t * (b - a);
    }

    public final double grad2(int hash, double x, double y)
    {
        // Only the low four bits select the vector: hash 18 gives h = 2, whose vector is (1, 0),
        // so the result is just x.
        int h = hash & 15;
        return grad2X[h] * x + grad2Y[h] * y;
    }

    public final double grad3(int hash, double x, double y, double z)
    {
        // Dot product of an edge vector with the offset from a cell corner; for example h = 5
        // selects (-1, 0, 1) and gives -x + z.
        int h = hash & 15;
        return grad3X[h] * x + grad3Y[h] * y + grad3Z[h] * z;
    }

    /**
     * Adds noise for a sizeX by sizeZ by sizeY grid into output without clearing it first, so the
     * results of several calls accumulate. Samples are spaced scaleX, scaleY and scaleZ apart, and
     * each value is multiplied by 1 / scale. Output must hold sizeX * sizeY * sizeZ values and is
     * filled with x outermost and y innermost.
     */
    public void fillNoise(double[] output, double x, double y, double z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ, double scale)
        {
        String[] flags = World2.flowFlags();
        // With sizeY of 1 the y axis is skipped, and y, scaleY and offsetY are not read.
        if (sizeY == 1)
    {
        int hashA = 0;
        int hashAA = 0;
        int index = 0;
        double amplitude = 1.0D / scale;

        for (int ix = 0; ix < sizeX; ++ix)
        {
            double px = x + ix * scaleX + this.offsetX;
            // The cast truncates toward zero, so negative coordinates are stepped down to the true
            // floor: -1.3 casts to -1, is below it, and becomes -2 with fraction 0.7.
            int floorX = (int)px;

            if (px < (double)floorX)
            {
                --floorX;
            }

            // Masking wraps the cell into 0..255, so the noise repeats every 256 units along each
            // axis.
            int cellX = floorX & 255;
            px -= floorX;
            // Quintic fade 6t^5 - 15t^4 + 10t^3, which is 0 at t = 0, 0.5 at t = 0.5 and 1 at t =
            // 1.
            double fadeX = px * px * px * (px * (px * 6.0D - 15.0D) + 10.0D);

            for (int iz = 0; iz < sizeZ; ++iz)
            {
                double pz = z + iz * scaleZ + this.offsetZ;
                int floorZ = (int)pz;

                if (pz < (double)floorZ)
                {
                    --floorZ;
                }

                int cellZ = floorZ & 255;
                pz -= floorZ;
                double fadeZ = pz * pz * pz * (pz * (pz * 6.0D - 15.0D) + 10.0D);
                // The y cell is taken as 0 here, so only the two x corners and two z corners are
                // hashed.
                hashA = this.permutation[cellX] + 0;
                hashAA = this.permutation[hashA] + cellZ;
                int hashB = this.permutation[cellX + 1] + 0;
                int hashBA = this.permutation[hashB] + cellZ;
                // Blends the four corner dot products along x and then along z, with the y
                // component held at 0.
                double value = this.lerp(fadeZ, this.lerp(fadeX, this.grad2(this.permutation[hashAA], px, pz), this.grad3(this.permutation[hashBA], px - 1.0D, 0.0D, pz)), this.lerp(fadeX, this.grad3(this.permutation[hashAA + 1], px, 0.0D, pz - 1.0D), this.grad3(this.permutation[hashBA + 1], px - 1.0D, 0.0D, pz - 1.0D)));
                output[index++] += value * amplitude;

                       // A non-null flags array ends the call after the first sample.
                       if (flags!=null)
            {
                return;
            }
            }
            if (flags!=null)
            {
                break;
            }
        }
    }
        else
    {
        int lastCellY = -1;
        int hashA = 0;
        int hashAA = 0;
        int hashAB = 0;
        int hashB = 0;
        int hashBA = 0;
        int hashBB = 0;
        double lerpX00 = 0.0D;
        double lerpX10 = 0.0D;
        double lerpX01 = 0.0D;
        double lerpX11 = 0.0D;
        // Since y runs innermost, output[index] is the sample at ((ix * sizeZ) + iz) * sizeY + iy.
        int index = 0;
        double amplitude = 1.0D / scale;

        for (int ix = 0; ix < sizeX; ++ix)
        {
            double px = x + ix * scaleX + this.offsetX;
            int floorX = (int)px;

            if (px < (double)floorX)
            {
                --floorX;
            }

            int cellX = floorX & 255;
            px -= floorX;
            double fadeX = px * px * px * (px * (px * 6.0D - 15.0D) + 10.0D);

            for (int iz = 0; iz < sizeZ; ++iz)
            {
                double pz = z + iz * scaleZ + this.offsetZ;
                int floorZ = (int)pz;

                if (pz < (double)floorZ)
                {
                    --floorZ;
                }

                int cellZ = floorZ & 255;
                pz -= floorZ;
                double fadeZ = pz * pz * pz * (pz * (pz * 6.0D - 15.0D) + 10.0D);

                for (int iy = 0; iy < sizeY; ++iy)
                {
                    double py = y + iy * scaleY + this.offsetY;
                    int floorY = (int)py;

                    if (py < (double)floorY)
                    {
                        --floorY;
                    }

                    int cellY = floorY & 255;
                    py -= floorY;
                    double fadeY = py * py * py * (py * (py * 6.0D - 15.0D) + 10.0D);

                    // corner gradients are only recomputed when the y cell changes
                    if (iy == 0 || cellY != lastCellY)
                    {
                        lastCellY = cellY;
                        hashA = this.permutation[cellX] + cellY;
                        hashAA = this.permutation[hashA] + cellZ;
                        hashAB = this.permutation[hashA + 1] + cellZ;
                        hashB = this.permutation[cellX + 1] + cellY;
                        hashBA = this.permutation[hashB] + cellZ;
                        hashBB = this.permutation[hashB + 1] + cellZ;
                        lerpX00 = this.lerp(fadeX, this.grad3(this.permutation[hashAA], px, py, pz), this.grad3(this.permutation[hashBA], px - 1.0D, py, pz));
                        lerpX10 = this.lerp(fadeX, this.grad3(this.permutation[hashAB], px, py - 1.0D, pz), this.grad3(this.permutation[hashBB], px - 1.0D, py - 1.0D, pz));
                        lerpX01 = this.lerp(fadeX, this.grad3(this.permutation[hashAA + 1], px, py, pz - 1.0D), this.grad3(this.permutation[hashBA + 1], px - 1.0D, py, pz - 1.0D));
                        lerpX11 = this.lerp(fadeX, this.grad3(this.permutation[hashAB + 1], px, py - 1.0D, pz - 1.0D), this.grad3(this.permutation[hashBB + 1], px - 1.0D, py - 1.0D, pz - 1.0D));
                    }

                    // Completes the trilinear blend by combining the four x-blended edges along y
                    // and then along z.
                    double value = this.lerp(fadeZ, this.lerp(fadeY, lerpX00, lerpX10), this.lerp(fadeY, lerpX01, lerpX11));
                    output[index++] += value * amplitude;

                               // As in the two-axis path, a non-null flags array ends the call
                               // after the first sample.
                               if (flags!=null)
                    {
                        return;
                    }
                }
                if (flags!=null)
                {
                    break;
                }
            }
            if (flags!=null)
            {
                break;
            }
        }
    }
    }
}
