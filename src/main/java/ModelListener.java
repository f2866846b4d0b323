import com.google.common.collect.Maps;

import java.util.Map;

/**
 * The block states' models: the HandlerRegistry names each state's variant label, and after every
 * model load each state is given the model of its label (the default model when none was baked).
 */
public class ModelListener {
    private final ModelManager manager;
    private final HandlerRegistry registry = new HandlerRegistry();
    /**
     * Identity map: states match by reference, not by equals.
     */
    private final Map<Object, ItemContainer> models = Maps.newIdentityHashMap();

    public ModelListener(ModelManager manager) {
        this.manager = manager;
    }

    public HandlerRegistry getRegistry() {
        return this.registry;
    }

    /** Looks up every state's model again, once a model load has set the manager's models. */
    public void onLoad() {
        // Cleared first so states no longer registered drop out.
        this.models.clear();
        for (Object entry : this.registry.collectAll().entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
            this.models.put(e.getKey(), this.manager.resolveModel((Label) e.getValue()));
        }
    }

    /** The model of the block state, or the default model. */
    public ItemContainer getModel(DataContainer state) {
        ItemContainer model = this.models.get(state);
        // A missing or null entry falls back to the manager's default model.
        return model == null ? this.manager.getModel() : model;
    }

    /** The sprite of the state's particles. */
    public BaseLayer getSprite(DataContainer state) {
        return this.getModel(state).getItemList();
    }

    /** The sprite of the block an item places (its default state's), or for an item of no block its own, items/<name>. */
    public BaseLayer getTexture(BlockType2 item) {
        BlockState2 block = BlockState2.of(item);
        // An item of no block takes items/<path> from its registry name.
        return block == null ? this.manager.getConfig().getModel("items/" + ((ResourceLocation) BlockType2.REGISTRY.getKeyOf(item)).getPath())
                : this.getSprite(block.getDefaultState());
    }
}
