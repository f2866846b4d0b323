/**
 * Assigns each cell of a parent biome grid a shore or edge biome based on its four direct
 * neighbours, and returns a grid of the requested size. getInts asks the parent for a window one
 * cell wider on every side, then reads each cell's center and its north, east, west and south
 * values from that padded grid. Mushroom islands beside ocean become mushroom shore, and
 * jungle-class cells become jungle edge or beach. Snowy and extreme-hills cells go through
 * fillCell to become cold or stone beach, and mesa cells become desert when a neighbour is not a
 * SpecialBlock. Other land becomes beach beside oceanic cells, while ocean, deep ocean, river and
 * swamp cells pass through unchanged.
 */
public class ZoomLayer extends Layer {
   public ZoomLayer(long seed, Layer parent) {
      super(seed);
      this.parent = parent;
   }

   @Override
   public int[] getInts(int x, int z, int width, int height) {
      // the parent grid has a one-cell border on every side so each cell can see its four neighbours
      int[] input = this.parent.getInts(x - 1, z - 1, width + 2, height + 2);
      // The output is row-major with stride width, so a cell sits at col + row * width, while the
      // padded input uses stride width + 2.
      int[] output = IntArrays.allocate(width * height);

      for (int row = 0; row < height; ++row) {
         for (int col = 0; col < width; ++col) {
            // The seed comes from the cell's world coordinates, not from its position inside the
            // requested window.
            this.initChunkSeed(col + x, row + z);
            // The center is shifted one cell into the padded grid; for width 4, col 0 and row 0
            // this gives index 1 + 1 * 6 = 7.
            int center = input[col + 1 + (row + 1) * (width + 2)];
            // getBiome can return null for an unknown id, so the class and snow checks below guard
            // against null.
            Biome biome = Biome.getBiome(center);
            if (center == Biome.mushroomIsland.id) {
               int north = input[col + 1 + (row + 1 - 1) * (width + 2)];
               int east = input[col + 1 + 1 + (row + 1) * (width + 2)];
               int west = input[col + 1 - 1 + (row + 1) * (width + 2)];
               int south = input[col + 1 + (row + 1 + 1) * (width + 2)];
               // Only the plain ocean id is compared here, not the isOceanic test used by the
               // other branches.
               if (north == Biome.ocean.id || east == Biome.ocean.id || west == Biome.ocean.id || south == Biome.ocean.id) {
                  output[col + row * width] = Biome.mushroomIslandShore.id;
               } else {
                  output[col + row * width] = center;
               }
            } else if (biome != null && biome.getBiomeClass() == JungleBiome.class) {
               int north = input[col + 1 + (row + 1 - 1) * (width + 2)];
               int east = input[col + 1 + 1 + (row + 1) * (width + 2)];
               int west = input[col + 1 - 1 + (row + 1) * (width + 2)];
               int south = input[col + 1 + (row + 1 + 1) * (width + 2)];
               // Oceanic ids count as blocked, so an ocean neighbour passes this test and leads to
               // beach rather than jungle edge; any other unblocked neighbour gives jungle edge.
               if (this.isBlocked(north) && this.isBlocked(east) && this.isBlocked(west) && this.isBlocked(south)) {
                  if (!this.isOceanic(north) && !this.isOceanic(east) && !this.isOceanic(west) && !this.isOceanic(south)) {
                     output[col + row * width] = center;
                  } else {
                     output[col + row * width] = Biome.beach.id;
                  }
               } else {
                  output[col + row * width] = Biome.jungleEdge.id;
               }
            } else if (center != Biome.extremeHills.id && center != Biome.extremeHillsPlus.id && center != Biome.extremeHillsEdge.id) {
               if (biome != null && biome.isSnowy()) {
                  this.fillCell(input, output, col, row, width, center, Biome.coldBeach.id);
               } else if (center != Biome.mesa.id && center != Biome.mesaPlateauF.id) {
                  // Water-like and swamp cells keep their id, so beaches never form around them
                  // here.
                  if (center != Biome.ocean.id && center != Biome.deepOcean.id && center != Biome.river.id && center != Biome.swampland.id) {
                     int north = input[col + 1 + (row + 1 - 1) * (width + 2)];
                     int east = input[col + 1 + 1 + (row + 1) * (width + 2)];
                     int west = input[col + 1 - 1 + (row + 1) * (width + 2)];
                     int south = input[col + 1 + (row + 1 + 1) * (width + 2)];
                     if (!this.isOceanic(north) && !this.isOceanic(east) && !this.isOceanic(west) && !this.isOceanic(south)) {
                        output[col + row * width] = center;
                     } else {
                        output[col + row * width] = Biome.beach.id;
                     }
                  } else {
                     output[col + row * width] = center;
                  }
               } else {
                  // Mesa cells never turn into beach, because an oceanic neighbour keeps the mesa
                  // id unchanged.
                  int north = input[col + 1 + (row + 1 - 1) * (width + 2)];
                  int east = input[col + 1 + 1 + (row + 1) * (width + 2)];
                  int west = input[col + 1 - 1 + (row + 1) * (width + 2)];
                  int south = input[col + 1 + (row + 1 + 1) * (width + 2)];
                  if (!this.isOceanic(north) && !this.isOceanic(east) && !this.isOceanic(west) && !this.isOceanic(south)) {
                     // a cell bordering anything other than the same kind of biome turns into desert
                     if (this.isSpecialBlock(north) && this.isSpecialBlock(east) && this.isSpecialBlock(west) && this.isSpecialBlock(south)) {
                        output[col + row * width] = center;
                     } else {
                        output[col + row * width] = Biome.desert.id;
                     }
                  } else {
                     output[col + row * width] = center;
                  }
               }
            } else {
               this.fillCell(input, output, col, row, width, center, Biome.stoneBeach.id);
            }
         }
      }

      return output;
   }

   // writes the replacement when a land cell touches an oceanic neighbour, otherwise keeps the biome
   private void fillCell(int[] input, int[] output, int col, int row, int width, int biomeId, int replacement) {
      // A center that is itself oceanic is kept before any neighbour is read, so fillCell gives no
      // beach to water cells.
      if (this.isOceanic(biomeId)) {
         output[col + row * width] = biomeId;
      } else {
         int north = input[col + 1 + (row + 1 - 1) * (width + 2)];
         int east = input[col + 1 + 1 + (row + 1) * (width + 2)];
         int west = input[col + 1 - 1 + (row + 1) * (width + 2)];
         int south = input[col + 1 + (row + 1 + 1) * (width + 2)];
         if (!this.isOceanic(north) && !this.isOceanic(east) && !this.isOceanic(west) && !this.isOceanic(south)) {
            output[col + row * width] = biomeId;
         } else {
            output[col + row * width] = replacement;
         }
      }
   }

   private boolean isBlocked(int biomeId) {
      // Any biome of the jungle class counts, and the check calls getBiome twice for the same id.
      if (Biome.getBiome(biomeId) != null && Biome.getBiome(biomeId).getBiomeClass() == JungleBiome.class) {
         return true;
      }

      // Besides jungle-class biomes, the listed forest, taiga and jungle ids and every oceanic id
      // count as blocked.
      return biomeId == Biome.jungleEdge.id
            || biomeId == Biome.jungle.id
            || biomeId == Biome.jungleHills.id
            || biomeId == Biome.forest.id
            || biomeId == Biome.taiga.id
            || this.isOceanic(biomeId);
   }

   private boolean isSpecialBlock(int biomeId) {
      // instanceof is false for a null biome, so an unknown neighbour id counts as not special and
      // turns a mesa cell into desert.
      return Biome.getBiome(biomeId) instanceof SpecialBlock;
   }
}
