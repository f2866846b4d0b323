/**
 * Biome layer that copies each parent cell to its output, except that a cell whose centre and four
 * diagonal neighbours are all zero may become the mushroom-island biome. Each pass over the loop
 * reads one padded parent area, so the caller's grid never reads past the parent data.
 */
public class FuzzyZoomLayer extends Layer {
   public FuzzyZoomLayer(long seed, Layer parent) {
      super(seed);
      this.parent = parent;
   }

   @Override
   public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight) {
      // The parent area is grown by one cell on every side, so every diagonal neighbour exists;
      // for a 4x4 request it reads 6x6, and output (0,0) takes its centre from input[1 + 1*6] =
      // input[7].
      int parentX = areaX - 1;
      int parentY = areaY - 1;
      int parentWidth = areaWidth + 2;
      int parentHeight = areaHeight + 2;
      String[] flags = World2.getFlags();
      int[] input = this.parent.getInts(parentX, parentY, parentWidth, parentHeight);
      int[] output = IntArrays.allocate(areaWidth * areaHeight);

      for(int y = 0; y < areaHeight; ++y) {
         for(int x = 0; x < areaWidth; ++x) {
            int topLeft = input[x + 0 + (y + 0) * parentWidth];
            int topRight = input[x + 2 + (y + 0) * parentWidth];
            int bottomLeft = input[x + 0 + (y + 2) * parentWidth];
            int bottomRight = input[x + 2 + (y + 2) * parentWidth];
            int center = input[x + 1 + (y + 1) * parentWidth];
            // Seeding from the world coordinates before nextInt makes the island roll repeat for
            // the same cell.
            this.initChunkSeed(x + areaX, y + areaY);
            if(flags != null) {
               break;
            }

            // a cell surrounded only by zeros becomes the island biome with a chance of 1 in 100
            if(center == 0 && topLeft == 0 && topRight == 0 && bottomLeft == 0 && bottomRight == 0 && this.nextInt(100) == 0) {
               output[x + y * areaWidth] = Biome.mushroomIsland.id;
            } else {
               output[x + y * areaWidth] = center;
            }
         }

         if(flags != null) {
            break;
         }
      }

      return output;
   }
}
