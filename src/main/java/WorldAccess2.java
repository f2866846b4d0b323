/**
 * Read access to world data by position (tile entities, light, blocks, sky visibility, biome and
 * directional power), plus rain and dimension; getBlockState just delegates to getBlock.
 */
public interface WorldAccess2 {
   TileEntity getTileEntity(BlockPos2 pos);

   int getLightLevel(BlockPos2 pos, int lightValue);

   DataContainer getBlock(BlockPos2 pos);

   default DataContainer getBlockState(BlockPos2 pos) {
      return this.getBlock(pos);
   }

   boolean canSeeSky(BlockPos2 pos);

   Biome getBiome(BlockPos2 pos);

   boolean isRaining();

   int getPower(BlockPos2 pos, Direction3 direction);

   DimensionType getDimension();
}
