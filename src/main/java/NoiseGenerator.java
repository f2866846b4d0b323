/**
 * The base of the terrain noise generators (Perlin, octave and simplex noise).
 */
public abstract class NoiseGenerator {
}
