/**
 * Contract that builds a PointList for a Tagged3 world from coordinates and an offset.
 */
public interface ChunkFactory {
    PointList createChunk(Tagged3 world, int x, int y, int chunkEtZ, int offset);
}
