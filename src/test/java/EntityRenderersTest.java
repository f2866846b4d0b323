import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EntityRenderersTest {
    @Test
    void everyRegisteredTypeWithAModelHasAModelRenderer() {
        Bootstrap.initialize();
        RenderManager manager = new RenderManager(null);
        int drawn = 0;
        for (String name : EntityTypes.getNames()) {
            EntityRenderer renderer = manager.getRenderer(EntityTypes.getClassByName(name));
            if (renderer != null) {
                assertNotNull(((EntityRenderer2) renderer).getModel(), name);
                ++drawn;
            }
        }
        assertEquals(6, drawn);
        assertNull(manager.getRenderer(FlyingEntity2.class));
    }
}
