/*
 * Wraps an untyped ArrayList of Element2 values, kept in insertion order and cast back on get;
 * copyTo appends every held element to the target without clearing it.
 */
import java.util.ArrayList;
import java.util.Collection;

public class ItemList
{
    private ArrayList items = new ArrayList();

    public void add(Element2 element)
    {
        items.add(element);
    }

    public int size()
    {
        return items.size();
    }

    public Element2 get(int index)
    {
        return (Element2)items.get(index);
    }

    public boolean contains(Element2 element)
    {
        return items.contains(element);
    }

    public void copyTo(Collection target)
    {
        target.addAll(items);
    }
}
