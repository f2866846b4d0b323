/**
 * Declares one method returning a float light value for a board cell and side.
 */
public interface LightSampler {
  float sampleLight(Board board, Tagged3 position, int x, int y, int z, int side);
}
