/**
 * Requests a parent area one cell larger on each side, so every output cell has four orthogonal
 * neighbours, and copies each centre value. A cell that is 0 with all four neighbours 0 is seeded
 * from its world coordinates and becomes 1 when nextInt(2) gives 0. For a 3 by 3 request at (0,0),
 * the parent is asked for 5 by 5 from (-1,-1), and output cell (0,0) reads parent index 1 + 1 * 5
 * = 6.
 */
public class ZoomLayer3 extends Layer {

    public ZoomLayer3(long base, Layer previous) {
        super(base);
        this.parentLayer = previous;
    }

    @Override
    public int[] getInts(int startX, int startZ, int width, int height) {
        int fromX = startX - 1;
        int fromZ = startZ - 1;
        int areaWidth = width + 2;
        int areaHeight = height + 2;
        int[] ints = this.parentLayer.getInts(fromX, fromZ, areaWidth, areaHeight);
        int[] generatedInts = IntArrays.allocate(width * height);

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                int south = ints[x + 1 + (y + 1 - 1) * areaWidth];
                int east = ints[x + 1 + 1 + (y + 1) * areaWidth];
                int west = ints[x + 1 - 1 + (y + 1) * areaWidth];
                int north = ints[x + 1 + (y + 1 + 1) * areaWidth];
                int centre = ints[x + 1 + (y + 1) * areaWidth];
                generatedInts[x + y * width] = centre;
                this.initChunkSeed(x + startX, y + startZ);

                // a 0 cell with 0 on all four sides turns into 1 half of the time
                if (centre == 0 && south == 0 && east == 0 && west == 0 && north == 0 && this.nextInt(2) == 0) {
                    generatedInts[x + y * width] = 1;
                }
            }
        }
        return generatedInts;
    }
}
