import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

/**
 * Base of the state mappers: names the model variant of each state of a block.
 */
public abstract class ComponentFunction implements ConfigMapper {

    /** Every state of the block, each with its variant. */
    @Override
    public Map build(BlockState2 block) {
        // A linked map keeps the states in the container's order, so callers always iterate the
        // result in that order.
        Map<DataContainer, Label> variants = Maps.newLinkedHashMap();
        for (DataContainer state : block.getStateContainer().getStates()) {
            variants.put(state, this.convert(state));
        }
        return variants;
    }

    /** The variant of one state. */
    public abstract Label convert(DataContainer state);

    /** The properties as "name=value" pairs joined by commas; "normal" when there are none. */
    public String propertiesToString(Map properties) {
        StringBuilder text = new StringBuilder();
        for (Iterator it = properties.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            Describable key = (Describable) entry.getKey();
            // The first pair gets no leading comma, giving for example "facing=north,half=top";
            // pairs follow the map's own iteration order.
            text.append(text.length() == 0 ? "" : ",").append(key.getName()).append('=').append(key.format((Comparable) entry.getValue()));
        }
        // An empty property map gives "normal" and never an empty string.
        return text.length() == 0 ? "normal" : text.toString();
    }
}
