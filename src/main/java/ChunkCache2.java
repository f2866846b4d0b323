/**
 * Copies the chunk columns covering a box of block positions, widened on each side by a margin of
 * blocks, into a 2D array indexed from originX and originZ, and answers block, light, tile-entity
 * and power queries from that array. The constructor fills the array and then checks only the
 * unwidened columns, clearing ready if any non-null one has content between the two corners' Y
 * values; isRaining and isEmpty both report that flag. getBlock checks bounds and null and falls
 * back to air, while getTileEntity and getLightFor index the array directly. Biome and dimension
 * queries go to the world.
 */
public class ChunkCache2 implements WorldAccess2 {

   public int originX;
   public World2 world;
   public int originZ;


   public BlockState[][] sections;
   public boolean ready;

   public ChunkCache2(World2 world, BlockPos2 furthestCorner, BlockPos2 innerCorner, int chunks) {
	   this.world = world;
      // Subtraction binds before the shift, so this is (x - chunks) >> 4. With x=100 and chunks=8
      // it gives column 5; the far corner gives the last column the same way.
      this.originX = furthestCorner.getX() - chunks >> 4;
      this.originZ = furthestCorner.getZ() - chunks >> 4;
      // The near corner plus the margin gives the last column, and the array sizes are inclusive:
      // with originX 5 and innerCorner x=131, (131+8)>>4 = 8, so 8-5+1 = 4 columns.
      int eastX = innerCorner.getX() + chunks >> 4;
      int southZ = innerCorner.getZ() + chunks >> 4;
      this.sections = new BlockState[eastX - this.originX + 1][southZ - this.originZ + 1];
      this.ready = true;

      for(int posX = this.originX; posX <= eastX; ++posX) {
         for(int posZ = this.originZ; posZ <= southZ; ++posZ) {
            this.sections[posX - this.originX][posZ - this.originZ] = world.getChunk(posX, posZ);
         }
      }

      // Only the columns of the unwidened box are checked, and any single non-empty one makes
      // ready false.
      for(int posX = furthestCorner.getX() >> 4; posX <= innerCorner.getX() >> 4; ++posX) {
         for(int posZ = furthestCorner.getZ() >> 4; posZ <= innerCorner.getZ() >> 4; ++posZ) {
            BlockState dataSlice = this.sections[posX - this.originX][posZ - this.originZ];
            if (dataSlice != null && !dataSlice.isEmptyBetween(furthestCorner.getY(), innerCorner.getY())) {
               this.ready = false;
            }
         }
      }
   }

   @Override
   public boolean isRaining() {
      return this.ready;
   }

   @Override
   public TileEntity getTileEntity(BlockPos2 pos) {
      int i = (pos.getX() >> 4) - this.originX;
      int j = (pos.getZ() >> 4) - this.originZ;
      // Unlike getBlock, this has no bounds or null check, so pos must fall in a cached, non-null
      // column.
      return this.sections[i][j].getTileEntity(pos, BlockState.ChunkHolder.IMMEDIATE);
   }

   @Override
   public int getLightLevel(BlockPos2 posIn, int clearColor) {
      int skyLight = this.getRawLight(ChunkData.SKY, posIn);
      int blockLight = this.getRawLight(ChunkData.BLOCK, posIn);
      // clearColor is a floor for block light only; sky light is never raised.
      if (blockLight < clearColor) {
         blockLight = clearColor;
      }

      // Sky 15 and block 7 pack as 15<<20 | 7<<4 = 15728752.
      return skyLight << 20 | blockLight << 4;
   }

   @Override
   public DataContainer getBlock(BlockPos2 posIn) {
      if (posIn.getY() >= 0 && posIn.getY() < 256) {
         int chunkX = (posIn.getX() >> 4) - this.originX;
         int chunkZ = (posIn.getZ() >> 4) - this.originZ;
         if (chunkX >= 0 && chunkX < this.sections.length) {
            if (chunkZ >= 0 && chunkZ < this.sections[chunkX].length) {
               BlockState blockdatacontainer = this.sections[chunkX][chunkZ];
               if (blockdatacontainer != null) {
                  return blockdatacontainer.getState(posIn);
               }
            }
         }
      }

      return Blocks.AIR.getDefaultState();
   }

   @Override
   public Biome getBiome(BlockPos2 pos) {
      return this.world.getBiome(pos);
   }

   private int getRawLight(ChunkData ld, BlockPos2 pos) {
      // A provider without sky makes sky light zero before any lookup.
      if (ld == ChunkData.SKY && this.world.provider.hasNoSky()) {
         return 0;
      } else {
         int i = pos.getY();
         if (i < 0 || i >= 256) {
            return ld.defaultLightValue;
         }

         // Blocks that use neighbour brightness report the brightest neighbour; all others read
         // their own section.
         if (!this.getBlock(pos).getStorage().useNeighborBrightness()) {
            int j = (pos.getX() >> 4) - this.originX;
            int k = (pos.getZ() >> 4) - this.originZ;
            return this.sections[j][k].getLightFor(ld, pos);
         } else {
            int l = 0;

            // take the brightest neighbour, stopping early at full light
            for(Direction3 direction : Direction3.values()) {
               // This calls getLightFor rather than getRawLight, so the neighbour lookup does not
               // recurse, but it does index the array without a bounds check.
               int i1 = this.getLightFor(ld, pos.offset(direction));
               if (i1 > l) {
                  l = i1;
               }

               if (l >= 15) {
                  return l;
               }
            }

            return l;
         }
      }
   }

   @Override
   public boolean canSeeSky(BlockPos2 blockPosIn) {
      // Only the block's shape option decides this; no light value is read.
      return this.getBlock(blockPosIn).getStorage().getShapeOption() == ShapeOption.subclassedDefault;
   }

   public int getLightFor(ChunkData ld, BlockPos2 pos) {
      if (pos.getY() >= 0 && pos.getY() < 256) {
         int i = (pos.getX() >> 4) - this.originX;
         int j = (pos.getZ() >> 4) - this.originZ;
         return this.sections[i][j].getLightFor(ld, pos);
      } else {
         return ld.defaultLightValue;
      }
   }

   @Override
   public int getPower(BlockPos2 pos, Direction3 direction) {
      DataContainer blockstate = this.getBlock(pos);
      // The cache itself is passed as the world, so weak power is computed from cached blocks.
      return blockstate.getStorage().getWeakPower(this, pos, blockstate, direction);
   }

	@Override
	public DimensionType getDimension() {
		return world.getDimension();
	}


   /** Whether every section between the corners is empty (a render chunk then compiles nothing). */
   public boolean isEmpty() {
      return this.isRaining();
   }

   public DataContainer getContainer(BlockPos2 pos) {
      return this.getBlock(pos);
   }
}
