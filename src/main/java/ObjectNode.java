/*
 * Serializes named child nodes into a Collidable, adding each child under its own name, recursing
 * through serialize in list order.
 */
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ObjectNode extends Node
{
    public List fields;

    public ObjectNode(final String name)
    {
        this.fields = Lists.newArrayList();
        this.name = name;
    }

    @Override
    public JsonElement2 serialize()
    {
        final Collidable collidable = new Collidable();
        final String[] names = World2.names();
        final Iterator iterator = this.fields.iterator();
        while (iterator.hasNext())
        {
            final Node next = (Node)iterator.next();
            if (names != null)
            {
                break;
            }
            // A child's name becomes its key, so children need names here even though ArrayNode
            // ignores them.
            collidable.add(next.name, next.serialize());
        }
        return collidable;
    }
}
