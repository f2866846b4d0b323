/**
 * Holds one 16-by-16 column of Biome entries and brightness values, filled from the owner's
 * renderer at world origin (chunkX*16, chunkZ*16). getBlock masks x and z to 0..15 and indexes row
 * by row along z, so x=17, z=2 reads slot 1+32=33.
 */
public class Chunk {
   public final ChunkCache owner;
   public Biome[] blocks;
   public float[] brightness;
   public long lastAccess;
   public int chunkX;
   public int chunkZ;

   public Chunk(ChunkCache owner, int chunkX, int chunkZ) {
      this.owner = owner;
      this.brightness = new float[256];
      this.blocks = new Biome[256];
      this.chunkX = chunkX;
      this.chunkZ = chunkZ;
      ChunkCache.getSource(owner).fillBrightness(this.brightness, chunkX << 4, chunkZ << 4, 16, 16);
      ChunkCache.getSource(owner).fillBlocks(this.blocks, chunkX << 4, chunkZ << 4, 16, 16, false);
   }

   public Biome getBlock(int x, int z) {
      return this.blocks[x & 15 | (z & 15) << 4];
   }
}
