/*
 * Resolves item stacks to model containers through a ModelManager. register keeps a Label per
 * packed block/meta key and caches its resolved model at once, and rebuildResults re-resolves
 * every stored Label into a fresh cache. resolve checks that cache, then a per-block BlockMapper,
 * then the manager's default model.
 */
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public class ModelResolver {
    /**
     * Kept apart from resultMap so rebuildResults can recompute every model from its Label.
     */
    private final Map sourceMap = Maps.newHashMap();
    private final Map resultMap = Maps.newHashMap();
    private final Map loaderMap = Maps.newHashMap();
    private final ModelManager factory;

    public ModelResolver(ModelManager factory) {
        this.factory = factory;
    }

    public BaseLayer getDefaultResult(BlockType2 block) {
        return this.resolveMeta(block, 0);
    }

    public BaseLayer resolveMeta(BlockType2 block,
            int meta) {
        return this.resolve(new ItemStack(block, 1, meta))
                .getItemList();
    }

    public ItemContainer resolve(ItemStack stack) {
        BlockType2 block = stack.getBlockType();
        String[] flags = World2.getStrings();
        // The mapper and default-model fallbacks run only when World2.getStrings() is null;
        // otherwise a cache miss returns null.
        ItemContainer result = this.findCached(block,
                this.resolveKey(stack));
        if (flags == null) {
            if (result == null) {
                BlockMapper mapper = (BlockMapper) this.loaderMap
                        .get(block);
                if (mapper != null) {
                    result = this.factory
                            .resolveModel(mapper.map(stack));
                }
            }

            if (flags == null) {
                if (result == null) {
                    result = this.factory.getModel();
                }
            }
        }

        return result;
    }

    public int resolveKey(ItemStack stack) {
        String[] flags = World2.getStrings();
        // When the flags are null, an empty stack maps to meta 0 and so shares the block's meta-0
        // entry.
        return flags == null && stack.isEmpty()
                ? 0
                : stack.getMeta();
    }

    public ItemContainer findCached(BlockType2 block,
            int meta) {
        return (ItemContainer) this.resultMap
                .get(this.packKey(block, meta));
    }

    // Block id in the upper bits, metadata in the lower 16 bits.
    private int packKey(BlockType2 block,
            int meta) {
        // Meta must stay within 0..0xFFFF for keys to stay distinct; id 3 with meta 2 packs to
        // 0x30002.
        return BlockType2.getId(block) << 16 | meta;
    }

    public void register(BlockType2 block, int meta,
            Label label) {
        this.sourceMap.put(this.packKey(block, meta), label);
        this.resultMap.put(this.packKey(block, meta),
                this.factory.resolveModel(label));
    }

    public void registerLoader(BlockType2 block,
            BlockMapper mapper) {
        // One mapper per block; a later call for the same block replaces the earlier one.
        this.loaderMap.put(block, mapper);
    }

    public ModelManager getFactory() {
        return this.factory;
    }

    public void rebuildResults() {
        // The cache is cleared first and then refilled; when World2.getStrings() is non-null the
        // loop stops after one entry, so the other results stay absent.
        this.resultMap.clear();
        String[] flags = World2.getStrings();
        Iterator iterator = this.sourceMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            this.resultMap.put(entry.getKey(),
                    this.factory.resolveModel((Label) entry.getValue()));
            if (flags != null) {
                break;
            }
        }

    }
}
