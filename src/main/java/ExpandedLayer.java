/**
 * Builds each output cell from the parent layer's matching cell, requesting an area one cell
 * larger on every side and reading its centre. For example, with width 4 the cell at x 0, y 0
 * reads input index 1 + 0 + 1 * 6 = 7. Each cell seeds the random generator from its world
 * coordinates, so results repeat for the same seed and position. A zero stays 0. Any other value
 * is replaced by a roll of nextInt(6): 0 gives 4, 1 gives 3, and 2 to 5 give 1. A non-null World2
 * flag array takes a separate branch that ends the method early.
 */
public class ExpandedLayer extends Layer {
    public ExpandedLayer(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int posX, int posZ, int width, int height) {
        int expandedX = posX - 1;
        int expandedZ = posZ - 1;
        int expandedWidth = width + 2;
        int expandedHeight = height + 2;
        String[] flags = World2.getFlags();
        int[] inputArea = this.parent.getInts(expandedX, expandedZ, expandedWidth, expandedHeight);
        int[] outputArea = IntArrays.getIntArray(width * height);

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                int i = inputArea[1 + x + (1 + y) * expandedWidth];
                this.initChunkSeed(x + posX, y + posZ);
                int j = i;
                if (flags != null) {
                    // the same cell is visited again for as long as its value is below height
                    if (j < height) {
                        --x;
                        continue;
                    }

                    return outputArea;
                }

                if (j == 0) {
                    outputArea[x + y * width] = 0;
                } else {
                    // non-zero cells become 4, 3 or 1 depending on a roll of six
                    j = this.nextInt(6);
                    if (j == 0) {
                        j = 4;
                    } else if (j > 1) {
                        j = 1;
                    } else {
                        j = 3;
                    }

                    outputArea[x + y * width] = j;
                }
            }

            if (flags != null) {
                return outputArea;
            }
        }

        return outputArea;
    }
}
