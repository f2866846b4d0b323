/*
 * Visitor that, given a Textures object, loads one layer for each resource location in its set and
 * stores it under that location in the owning Registry3's entries map.
 */
import java.util.Set;

public class Registry3$2 implements Visitor {
    public final Set entries;
    public final Registry3 this$0;

    public Registry3$2(final Registry3 this$0, final Set entry) {
        this.this$0 = this$0;
        // Holds the caller's set itself, so later changes to that set change what a visit loads.
        this.entries = entry;
    }

    @Override
    public void visit(final Textures textures) {
        for (final ResourceLocation location : (Set<ResourceLocation>) this.entries) {
            final BaseLayer layer = textures.loadLayer(location);
            Registry3.getEntries(this.this$0).put(location, layer);
        }
    }
}
