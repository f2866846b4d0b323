/**
 * Smooths a grid layer taken from its source layer by looking at each cell's four edge neighbours
 * and copying all other cells unchanged.
 */
public class CellularSmoothingLayer extends Layer {
    public CellularSmoothingLayer(long l, Layer source) {
        super(l);
        this.source = source;
    }

    @Override
    public int[] getInts(int x, int y, int width, int height) {
        // The source region is one cell larger on every side, (width+2) by (height+2), so output
        // cell (column,row) sits at source (column+1,row+1); with width 4 the source row stride is
        // 6, and output (0,0) reads source index 1 + 1*6 = 7.
        int[] sourceValues = this.source.getInts(x - 1, y - 1, width + 2, height + 2);
        int[] result = IntArrays.allocate(width * height);

        for (int row = 0; row < height; ++row) {
            for (int column = 0; column < width; ++column) {
                int north = sourceValues[column + 1 + (row + 1 - 1) * (width + 2)];
                int east = sourceValues[column + 1 + 1 + (row + 1) * (width + 2)];
                int west = sourceValues[column + 1 - 1 + (row + 1) * (width + 2)];
                int south = sourceValues[column + 1 + (row + 1 + 1) * (width + 2)];
                int center = sourceValues[column + 1 + (row + 1) * (width + 2)];
                // Diagonal cells are not counted, so the count runs from 0 to 4 and only 4 passes
                // the check below.
                int zeroNeighbors = 0;
                if (north == 0) {
                    ++zeroNeighbors;
                }

                if (east == 0) {
                    ++zeroNeighbors;
                }

                if (west == 0) {
                    ++zeroNeighbors;
                }

                if (south == 0) {
                    ++zeroNeighbors;
                }

                // A zero cell whose four neighbours are all zero takes the deep value
                if (center == 0 && zeroNeighbors > 3) {
                    result[column + row * width] = Biome.DEEP_OCEAN.id;
                } else {
                    result[column + row * width] = center;
                }
            }
        }

        return result;
    }
}
