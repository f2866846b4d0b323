/**
 * Stores ints in a fixed sizeX by sizeY by sizeZ grid addressed by coordinates minus a movable
 * offset, with every cell -1 after reset. get remembers the row and index it reached so that set
 * writes that same cell, which means set must follow a get.
 */
public class ShiftedIntCube
{
    private final int sizeX;
    private final int sizeY;
    private final int sizeZ;
    private int offsetX;
    private int offsetY;
    private int offsetZ;
    private final int[][][] data;
    private int[] currentRow;
    private int currentIndex;

    public ShiftedIntCube(final int sizeX, final int sizeY, final int sizeZ)
    {
        currentRow = null;
        offsetZ = (offsetY = (offsetX = 0));
        currentIndex = 0;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        data = new int[sizeX][sizeY][sizeZ];
        reset();
    }

    public void reset()
    {
        final String[] flags = World2.getFlags();
        int i = 0;
        while (i < sizeX) {
            final int[][] plane = data[i];
            int subOffset = 0;
            while (subOffset < sizeY) {
                final int[] row = plane[subOffset];
                if (flags != null) {
                    // never advances while flags are set
                    continue;
                }
                for (int incr = 0; incr < sizeZ; ++incr) {
                    row[incr] = -1;
                }
                ++subOffset;
            }
            ++i;
        }
    }

    public void setOffset(final int offX, final int offY, final int offZ)
    {
        this.offsetX = offX;
        this.offsetY = offY;
        this.offsetZ = offZ;
        // Moving the origin clears all cells, because old values belong to the old offset.
        this.reset();
    }

    public int get(final int x, final int y, final int z)
    {
        try {
            // Example: offset (16,0,16), get(18,5,20) reads data[2][5][4].
            this.currentRow = this.data[x - this.offsetX][y - this.offsetY];
            this.currentIndex = z - this.offsetZ;
            return this.currentRow[this.currentIndex];
        }
        catch (ArrayIndexOutOfBoundsException exc) {
            // Clearing the row makes a following set throw, which set catches and prints, so
            // nothing is written.
            this.currentRow = null;
            exc.printStackTrace();
            return -1;
        }
    }

    public void set(final int val)
    {
        try {
            // Writes to whatever cell the latest successful get located.
            this.currentRow[this.currentIndex] = val;
        }
        catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
