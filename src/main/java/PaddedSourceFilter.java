/**
 * Layer that reads its source with a one-tile border and may replace water ids in the requested
 * area with an id 128 higher.
 */
public class PaddedSourceFilter extends Layer {

    public PaddedSourceFilter(long seed, Layer source) {
        super(seed);
        this.source = source;
    }

    @Override
    public int[] getInts(int x, int y, int width, int height) {
        // The source is read one tile beyond each edge, but only the inner width by height block
        // is returned.
        int padding = 1;

        // Expand the requested region by one tile on each side
        int paddedWidth = width + padding * 2;
        int paddedHeight = height + padding * 2;

        // Sample the larger area from the source layer
        int[] padded = this.source.getInts(x - padding, y - padding, paddedWidth, paddedHeight);

        String[] strings = World2.getStrings();

        // Pick the center piece that gets stored
        int[] result = IntArrays.allocate((width * height));

        for (int j = 0; j < height; ++j) {
            for (int i = 0; i < width; ++i) {
                // Seed the random generator for this position
                this.seek(x + i, y + j);

                // Value beneath this cell in the padded source
                int paddedIndex = (i + padding) + (j + padding) * paddedWidth;
                int v = padded[paddedIndex];
                int roll = readValue(0b111001);

                if (strings != null) {
                    return result;
                }

                // One roll in 57 turns this id into its variant, 128 ids higher
                if (roll == 0 && v == Biome.ByteValues.id) {
                    result[i + j * width] = Biome.ByteValues.id + 128;
                } else {
                    result[i + j * width] = v;
                }
            }
        }

        return result;
    }
}
