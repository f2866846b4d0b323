/**
 * The climate layer's borders (the first commit holds no layer that makes the temperate climate 2
 * nor the variant level that {@link TerrainLayer} reads from bits 8-11): warm land (1) touching cold
 * (3) or frozen (4) land becomes temperate, frozen land touching warm or temperate land becomes
 * cold, and one land cell in 10 gets a variant level of 1 to 15.
 */
public class ClimateEdgeLayer extends Layer {

    public ClimateEdgeLayer(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int height) {
        // One cell of border on each side gives every output cell its four neighbours; a row of
        // the input is width + 2 long, e.g. 18 for a width of 16.
        int[] input = this.parent.getInts(x - 1, z - 1, width + 2, height + 2);
        int[] output = IntArrays.allocate(width * height);
        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                int center = input[col + 1 + (row + 1) * (width + 2)];
                // North, east, west and south of the centre.
                int[] near = {input[col + 1 + row * (width + 2)], input[col + 2 + (row + 1) * (width + 2)],
                        input[col + (row + 1) * (width + 2)], input[col + 1 + (row + 2) * (width + 2)]};
                boolean cold = false;
                boolean warm = false;
                for (int value : near) {
                    cold |= value == 3 || value == 4;
                    warm |= value == 1 || value == 2;
                }
                // Neighbours are read from the input, so changes made in this pass never feed into
                // each other.
                if (center == 1 && cold) {
                    center = 2;
                } else if (center == 4 && warm) {
                    center = 3;
                }
                // Seeded by world position, so a cell gets the same roll whichever area is asked
                // for.
                this.initChunkSeed(col + x, row + z);
                if (center != 0 && center < 5 && this.nextInt(10) == 0) {
                    // Addition binds tighter than the shift: a roll of 4 gives 5 << 8 = 1280, so
                    // cold land 3 becomes 1283.
                    center |= 1 + this.nextInt(15) << 8;
                }
                output[col + row * width] = center;
            }
        }
        return output;
    }
}
