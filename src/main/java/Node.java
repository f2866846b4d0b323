/**
 * Base of a named tree whose subclasses turn themselves into JsonElement2; ObjectNode uses the
 * name as its key.
 */
public abstract class Node
{
    public String name;

    public abstract JsonElement2 serialize();
}
