import com.google.gson.JsonParseException;
import org.junit.jupiter.api.Test;

import java.io.StringReader;

import static org.junit.jupiter.api.Assertions.*;

class RenderingModelsTest {

    @Test
    void wallSplitsSectionVisibility() {
        SectionVisibilityGraph graph = new SectionVisibilityGraph();
        for (int y = 0; y < 16; ++y) {
            for (int z = 0; z < 16; ++z) {
                graph.markOpaque(new BlockPos3(8, y, z));
            }
        }
        ActionMatcher vis = graph.computeVisibility();
        assertFalse(vis.matches(Direction3.WEST, Direction3.EAST));
        assertTrue(vis.matches(Direction3.WEST, Direction3.UP));
        assertTrue(vis.matches(Direction3.EAST, Direction3.NORTH));
        assertTrue(vis.matches(Direction3.UP, Direction3.DOWN));
        graph = new SectionVisibilityGraph();
        graph.markOpaque(new BlockPos3(8, 0, 0));
        assertTrue(graph.computeVisibility().matches(Direction3.WEST, Direction3.EAST));
    }

    @Test
    void catalogReadsVariantsAndRefusesMissingOne() {
        Catalog catalog = Catalog.fromReader(new StringReader("{\"variants\":{\"normal\":{\"model\":\"block/stone\"},"
                + "\"facing=east\":[{\"model\":\"block/furnace\",\"y\":90,\"uvlock\":true},{\"model\":\"b\",\"weight\":3}]}}"));
        Catalog$Entry entry = (Catalog$Entry) catalog.getSection("facing=east").getEntries().get(0);
        assertEquals(new ResourceLocation("game", "block/furnace"), entry.getLocation());
        assertEquals(Category.X0_Y90, entry.getCategory());
        assertTrue(entry.isFlag());
        assertEquals(3, ((Catalog$Entry) catalog.getSection("facing=east").getEntries().get(1)).getIndex());
        Catalog$Failure failure = assertThrows(Catalog$Failure.class, () -> catalog.getSection("facing=west"));
        assertSame(catalog, failure.catalog);
        assertThrows(JsonParseException.class, () -> Catalog.fromReader(new StringReader("{\"variants\":{\"a\":{\"model\":\"m\",\"x\":45}}}")));
        assertThrows(JsonParseException.class, () -> Catalog.fromReader(new StringReader("{\"variants\":{\"a\":[]}}")));
    }
}
