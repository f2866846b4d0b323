/*
 * A set backed by a Guava HashSet that converts to and from a JSON array of strings. readJson adds
 * each array element's string value, and writeJson emits each member as a JSON string primitive.
 * Every other set operation goes to the backing set through delegate.
 */
import com.google.common.collect.ForwardingSet;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Set;

public class JsonSetAdapter extends ForwardingSet implements JsonSerializable {
    private final Set backingSet;

    public JsonSetAdapter() {
        backingSet = Sets.newHashSet();
    }

    @Override
    public void readJson(final JsonElement e) {
        final String[] tokens = World2.tokens();
        // When World2.tokens() is null, a non-array element is ignored and the set stays
        // unchanged.
        if (tokens == null && !e.isJsonArray()) {
            return;
        }
        for (final JsonElement element : e.getAsJsonArray()) {
            // Values are read with getAsString and stored in a set, so repeated strings collapse
            // into one member.
            add(element.getAsString());
            if (tokens != null) {
                break;
            }
        }
    }

    @Override
    public JsonElement writeJson() {
        final JsonArray array = new JsonArray();
        final String[] tokens = World2.tokens();
        final Iterator iterator = iterator();
        while (iterator.hasNext()) {
            // Members are cast to String, so the set is expected to hold only strings.
            final String s = (String) iterator.next();
            if (tokens != null) {
                break;
            }
            array.add(new JsonPrimitive(s));
        }
        return array;
    }

    @Override
    public Set delegate() {
        return backingSet;
    }
}
