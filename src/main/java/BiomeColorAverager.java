/**
 * Computes grass, foliage and water colors for a position by averaging each biome's color over the
 * nine horizontal positions around it. The three public getters each pass a different ColorGetter
 * to averageColor. averageColor looks up the biome at every position in the box, sums the red,
 * green and blue channels separately and rebuilds one packed RGB value from the per-channel means.
 */
public class BiomeColorAverager
{
    /**
     * Reads the biome's position-dependent grass color; the foliage getter below does the same for
     * foliage.
     */
    private static final ColorGetter grassGetter = new ColorGetter() {
        @Override
        public int getColor(final Biome biome, final BlockPos2 blockPos) {
            return biome.getGrassColorAtPos(blockPos);
        }
    };
    private static final ColorGetter foliageGetter = new ColorGetter() {
        @Override
        public int getColor(final Biome biome, final BlockPos2 blockPos) {
            return biome.getFoliageColorAtPos(blockPos);
        }
    };
    /**
     * Water uses the biome's stored waterColor field, so the position passed to this getter has no
     * effect on the result.
     */
    private static final ColorGetter waterGetter = new ColorGetter() {
        @Override
        public int getColor(final Biome biome, final BlockPos2 blockPos) {
            return readColorField(biome, blockPos);
        }
    };
    
    // Averages the color over the 3x3 area around the position
    private static int averageColor(final WorldAccess2 worldAccess, final BlockPos2 blockPos, final ColorGetter colorGetter) {
        int red = 0;
        final String[] strings = World2.strings();
        int green = 0;
        int blue = 0;
        // The box spans x and z from -1 to +1 at the same y, giving nine positions, which is why
        // each channel sum is divided by 9 below.
        for (final BlockPos2 cursor : (Iterable<BlockPos2>) BlockPos2.getAllInBox(blockPos.add(-1, 0, -1), blockPos.add(1, 0, 1))) {
            final int color = colorGetter.getColor(worldAccess.getBiome(cursor), cursor);
            // Masking keeps only the 8-bit RGB channels and drops any alpha bits; nine values of
            // at most 255 sum to at most 2295, so the int sums cannot overflow.
            red += (color & 0xFF0000) >> 16;
            green += (color & 0xFF00) >> 8;
            final int sum = blue + (color & 0xFF);
            if (strings != null) {
                return sum;
            }
            blue = sum;
        }
        // Integer division truncates: with eight neighbours 0x00FF00 and one 0x0000FF, green is
        // 2040/9 = 226 and blue is 255/9 = 28, giving 0x00E21C.
        return (red / 9 & 0xFF) << 16 | (green / 9 & 0xFF) << 8 | blue / 9 & 0xFF;
    }
    
    public static int getGrassColor(final WorldAccess2 worldAccess, final BlockPos2 blockPos) {
        return averageColor(worldAccess, blockPos, BiomeColorAverager.grassGetter);
    }
    
    public static int getFoliageColor(final WorldAccess2 worldAccess, final BlockPos2 blockPos) {
        return averageColor(worldAccess, blockPos, BiomeColorAverager.foliageGetter);
    }
    
    public static int getWaterColor(final WorldAccess2 worldAccess, final BlockPos2 blockPos) {
        return averageColor(worldAccess, blockPos, BiomeColorAverager.waterGetter);
    }
    
    private static int readColorField(final Biome biome, final BlockPos2 blockPos) {
        return biome.waterColor;
    }
    
    /**
     * Strategy that reads one color for a biome and position, so the same averaging loop serves
     * all three color kinds.
     */
    public interface ColorGetter
    {
        int getColor(final Biome p0, final BlockPos2 p1);
    }
}
