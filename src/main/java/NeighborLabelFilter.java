public class NeighborLabelFilter extends Layer {

    public NeighborLabelFilter(long seed, Layer source) {
        super(seed);
        this.source = source;
    }

    /**
     * Marks each cell whose mapped label equals all four of its neighbours with -1, every other cell with the marker id.
     */
    @Override
    public int[] getInts(int x, int y, int width, int length) {
        // The source is read with a one-cell border on every side, so each output cell can see all
        // four neighbours. The parent row stride is width + 2.
        int[] parent = this.source.getInts(x - 1, y - 1, width + 2, length + 2);
        int[] result = IntArrays.allocate(width * length);

        for (int i = 0; i < length; ++i) {
            for (int j = 0; j < width; ++j) {
                // For width 4 the stride is 6, so output cell (0,0) has its centre at parent index
                // 7, left at 6, right at 8, up at 1 and down at 13.
                int left = this.mapLabel(parent[j + 0 + (i + 1) * (width + 2)]);
                int right = this.mapLabel(parent[j + 2 + (i + 1) * (width + 2)]);
                int up = this.mapLabel(parent[j + 1 + (i + 0) * (width + 2)]);
                int down = this.mapLabel(parent[j + 1 + (i + 2) * (width + 2)]);
                int center = this.mapLabel(parent[j + 1 + (i + 1) * (width + 2)]);

                // The comparison uses mapped labels, so neighbours 4 and 6 count as equal because
                // both map to 2.
                if (center == left && center == up && center == right && center == down) {
                    result[j + i * width] = -1;
                } else {
                    result[j + i * width] = Biome.Sentinels.id;
                }
            }
        }

        return result;
    }

    /**
     * Values below 2 pass through; larger values collapse to 2 or 3 by parity.
     */
    private int mapLabel(int value) {
        // For example, 5 maps to 3, 4 maps to 2, and 1 or any negative value stays unchanged.
        return value >= 2 ? 2 + (value & 1) : value;
    }
}
