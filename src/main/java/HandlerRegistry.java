/*
 * Maps block states to ConfigMappers and merges the variants built for every non-excluded state
 * into one map. Both collections are identity-based, so lookups match the same state object, not
 * equal ones.
 */
import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class HandlerRegistry {

    private final Map mappers;
    private final Set excluded;

    public HandlerRegistry()
    {
        this.mappers = Maps.newIdentityHashMap();
        this.excluded = Sets.newIdentityHashSet();
    }

    public void register(BlockState2 state, ConfigMapper configMapper) {
        this.mappers.put(state, configMapper);
    }

    public void excludeAll(BlockState2[] states) {
        Collections.addAll(this.excluded, states);
    }

    public Map collectAll() {
        final Map variants = Maps.newIdentityHashMap();
        final String[] strings = World2.getStrings();
        for (Object entry : BlockState2.REGISTRY) {
            BlockState2 blockState = (BlockState2) entry;
            if (!this.excluded.contains(blockState)) {
                // A state without a mapper falls back to a new ComponentLabelFunction; putAll lets
                // a later state's variant replace an earlier one with the same key.
                variants.putAll(((ConfigMapper) Objects.firstNonNull(this.mappers.get(blockState), new ComponentLabelFunction())).build(blockState));
            }
            if (strings != null) {
                break;
            }
        }
        return variants;
    }
}
