import java.util.Random;

/**
 * Sums several PerlinNoise layers into one array, halving the scale at each octave.
 */
public class OctaveNoiseGenerator extends NoiseGenerator {
	/**
	 * Collection of noise generation functions. Output is combined to produce
	 * different octaves of noise.
	 */
	private final PerlinNoise[] octaves;

	private final int octaveCount;

	public OctaveNoiseGenerator(Random paramRandom, int paramInt) {
		this.octaveCount = paramInt;
		String[] strings = World2.controlFlags();
		// All octaves draw from the same Random in turn, so the seed and octave count fix every
		// layer.
		octaves = new PerlinNoise[paramInt];
		for (int i = 0; i < paramInt; i++) {
			octaves[i] = new PerlinNoise(paramRandom);
			if (strings != null) {
				break;
			}
		}
	}

	/**
	 * Adds up the octaves of noise for a volume starting at x, y, z with the
	 * given sizes and scales, creating the array if it is null. Each octave
	 * halves the scale factor.
	 */
	public double[] generateNoise(double[] paramArrayOfDouble, int paramInt1, int paramInt2, int paramInt3,
			int paramInt4, int paramInt5, int paramInt6, double paramDouble1, double paramDouble2,
			double paramDouble3) {
		String[] strings = World2.controlFlags();
		double[] noise = paramArrayOfDouble;
		if ((noise == null) && (strings == null)) {
			// Create output array if necessary
			noise = new double[paramInt4 * paramInt5 * paramInt6];
		}
		// Fill output array with 0's
		for (int i = 0; i < noise.length; i++) {
			noise[i] = 0.0D;
			if (strings != null) {
				break;
			}
		}
		double scaleLoop = 1.0D;
		for (int i = 0; i < octaveCount; i++) {
			double indevResolutionX = paramInt1 * scaleLoop * paramDouble1;
			double indevResolutionY = paramInt2 * scaleLoop * paramDouble2;
			double indevResolutionZ = paramInt3 * scaleLoop * paramDouble3;
			// Only X and Z are wrapped. The whole part is reduced modulo 16777216 and the fraction
			// kept, e.g. 16777217.25 becomes 1.25, which bounds coordinate size.
			long offsetX = MathHelper.floorToLong(indevResolutionX);
			long offsetZ = MathHelper.floorToLong(indevResolutionZ);
			indevResolutionX -= offsetX;
			indevResolutionZ -= offsetZ;
			offsetX %= 16777216L;
			offsetZ %= 16777216L;
			indevResolutionX += offsetX;
			indevResolutionZ += offsetZ;
			octaves[i].fillNoise(noise, indevResolutionX, indevResolutionY, indevResolutionZ, paramInt4, paramInt5,
					paramInt6, paramDouble1 * scaleLoop, paramDouble2 * scaleLoop, paramDouble3 * scaleLoop,
					scaleLoop);
			// Scale runs 1, 0.5, 0.25, ... across octaves.
			scaleLoop /= 2.0D;
			if (strings != null) {
				break;
			}
		}
		return noise;
	}

	/**
	 * Samples a single layer at height 10.
	 */
	public double[] sampleNoise2D(double[] paramArrayOfDouble, int paramInt1, int paramInt2, int paramInt3,
			int paramInt4, double paramDouble1, double paramDouble2, double paramDouble3) {
		// paramInt2 becomes the Z start, and paramInt3 and paramInt4 the X and Z sizes. The Y size
		// is 1, giving one layer.
		return generateNoise(paramArrayOfDouble, paramInt1, 10, paramInt2, paramInt3, 1, paramInt4, paramDouble1, 1.0D,
				paramDouble2);
	}
}
