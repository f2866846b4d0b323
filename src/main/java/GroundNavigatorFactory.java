/**
 * Creates an EnumSlotMapper from the given worlds, block position and integer.
 */
public class GroundNavigatorFactory implements GeneratorFactory {
  @Override
  public ChunkRender createChunk(World2 world2, World3 world3, BlockPos2 blockPos2, int n) {
    return new EnumSlotMapper(world2, world3, blockPos2, n);
  }
}
