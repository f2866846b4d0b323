/*
 * Serializes an ordered list of child nodes into a JsonArray2, calling each child's serialize so
 * arrays and objects nest recursively; child names are not written.
 */
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ArrayNode extends Node
{
    public List items;

    public ArrayNode(final String name)
    {
        this.items = Lists.newArrayList();
        this.name = name;
    }

    @Override
    public JsonElement2 serialize()
    {
        final JsonArray2 jsonArray2 = new JsonArray2();
        final String[] names = World2.names();
        final Iterator iterator = this.items.iterator();
        while (iterator.hasNext())
        {
            // Items is a raw list and is cast here, so adding anything but a Node fails with
            // ClassCastException at serialization.
            final Node next = (Node)iterator.next();
            if (names != null)
            {
                break;
            }
            jsonArray2.add(next.serialize());
        }
        return jsonArray2;
    }
}
