import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** World generation: the biome layers. */
class WorldGenTest {

    @Test
    void biomeLayersGiveTheSameExistingBiomesForASeed() {
        int[] first = CloudRenderer.createLayers(42L, DimensionType.CLEAR, "")[1].getInts(-64, 32, 96, 96);
        int[] again = CloudRenderer.createLayers(42L, DimensionType.CLEAR, "")[1].getInts(-64, 32, 96, 96);
        assertArrayEquals(first, again);
        assertTrue(Arrays.stream(first).allMatch(id -> Biome.getBiome(id) != null));
        int[] wide = CloudRenderer.createLayers(7L, DimensionType.CLEAR, "")[0].getInts(-200, -200, 400, 400);
        assertTrue(Arrays.stream(wide).allMatch(id -> Biome.getBiome(id) != null));
        assertTrue(Arrays.stream(wide).distinct().count() > 4);
    }
}
