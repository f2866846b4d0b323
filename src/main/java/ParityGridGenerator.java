/**
 * Fills a grid of 0s and 1s, where a cell is 1 only when the seeded draw for its coordinates
 * returns 0 out of 10, then forces world cell (0, 0) to 1 when it lies inside the area.
 */
public class ParityGridGenerator extends Layer {

    public ParityGridGenerator(long seed) {
        super(seed);
    }

    @Override
    public int[] getInts(int gridX, int gridZ, int xLength, int zLength) {
        int[] grid = IntArrays.newArray(xLength * zLength);
        String[] flag = World2.probe();

        if (flag == null) {
            for (int zOffset = 0; zOffset < zLength; ++zOffset) {
                for (int xOffset = 0; xOffset < xLength; ++xOffset) {
                    this.visit(gridX + xOffset, gridZ + zOffset);
                    int cellIndex = xOffset + zOffset * xLength;
                    int chosen = nextValue(10);
                    chosen = chosen == 0 ? 1 : 0;
                    grid[cellIndex] = chosen;
                }
            }

            // only mark the origin cell when it lies inside the requested area
            if (gridX <= -xLength || gridX > 0) {
                return grid;
            }

            if (gridZ <= -zLength || gridZ > 0) {
                return grid;
            }
        } else if (zLength <= 0 && gridX > 0) {
            return grid;
        }

        // Index of the origin: gridX -2, gridZ -1 and xLength 4 give 2 + 4 = 6, which is offset
        // (2, 1).
        int window = -gridX + -gridZ * xLength;
        grid[window] = 1;
        return grid;
    }
}
