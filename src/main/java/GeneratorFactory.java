/**
 * Creates a ChunkRender from two worlds, a position and an integer offset.
 */
public interface GeneratorFactory
{
    ChunkRender createChunk(World2 world, World3 primer, BlockPos2 pos, int offset);
}
