import java.util.HashMap;
import java.util.Map;

/**
 * The tile-entity renderers by tile-entity class; a tile entity takes its nearest superclass's.
 * None is registered yet.
 */
public class RenderRegistry {
    public static final RenderRegistry INSTANCE = new RenderRegistry();
    private final Map<Class<?>, RenderEntry> renderers = new HashMap<>();

    public void register(Class<? extends TileEntity> type, RenderEntry renderer) {
        // Registering the same class again replaces its earlier renderer.
        this.renderers.put(type, renderer);
    }

    /** The renderer of the tile entity, or null for none (or no tile entity). */
    public RenderEntry getRenderer(TileEntity tile) {
        // Walks from the tile's own class up through its superclasses, so the nearest registered
        // class wins. A null tile skips the loop and gives null.
        for (Class<?> type = tile == null ? null : tile.getClass(); type != null; type = type.getSuperclass()) {
            RenderEntry renderer = this.renderers.get(type);
            if (renderer != null) {
                return renderer;
            }
        }
        return null;
    }
}
