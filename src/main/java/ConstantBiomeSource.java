/*
 * Answers every biome query with one fixed biome and every float query with one fixed number,
 * whatever the coordinates. The array methods reuse the caller's array when it is big enough,
 * otherwise allocate a new one, and fill only the first width*height slots. Spawn and search
 * queries succeed only when the given list contains the fixed biome.
 */
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ConstantBiomeSource extends CloudRenderer {
   private final Biome biome;
   private final float fillValue;

   public ConstantBiomeSource(Biome biome, float fillValue) {
      this.biome = biome;
      this.fillValue = fillValue;
   }

   @Override
   public Biome getBiome(BlockPos2 pos) {
      return this.biome;
   }

   @Override
   public Biome[] getGenerationBiomes(Biome[] biomes, int x, int z, int width, int height) {
      // A larger array is kept, and its entries past width*height are left as they were; for
      // example, width 4 and height 4 fill indices 0 to 15.
      if(biomes == null || biomes.length < width * height) {
         biomes = new Biome[width * height];
      }

      Arrays.fill(biomes, 0, width * height, this.biome);
      return biomes;
   }

   @Override
   public float[] getFloatValues(float[] values, int x, int z, int width, int height) {
      if(values == null || values.length < width * height) {
         values = new float[width * height];
      }

      Arrays.fill(values, 0, width * height, this.fillValue);
      return values;
   }

   @Override
   public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int height) {
      if(biomes == null || biomes.length < width * height) {
         biomes = new Biome[width * height];
      }

      Arrays.fill(biomes, 0, width * height, this.biome);
      return biomes;
   }

   @Override
   public Biome[] getBiomesWithCache(Biome[] biomes, int x, int z, int width, int height, boolean cached) {
      return this.getBiomes(biomes, x, z, width, height);
   }

   @Override
   public BlockPos2 findBiomePosition(int x, int z, int range, List biomes, Random random) {
      // nextInt(range*2+1) gives 0 to 2*range, so range 2 yields offsets from -2 to 2 around x and
      // z; y is always 0.
      return biomes.contains(this.biome)?new BlockPos2(x - range + random.nextInt(range * 2 + 1), 0, z - range + random.nextInt(range * 2 + 1)):null;
   }

   @Override
   public boolean canSpawnIn(int x, int z, int range, List biomes) {
      return biomes.contains(this.biome);
   }

}
