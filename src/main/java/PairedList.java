/*
 * Stores Command keys and DataContainer values in two parallel lists that add and clear change
 * together, so index i names one pair in both.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PairedList
{
    private final List keys;
    private final List values;
    private final List<Command> singleKeyView;

    public PairedList()
    {
        this.keys = new ArrayList();
        this.values = new ArrayList();
        // Fixed-size one-slot list; wrapKey overwrites its slot on each call, so a view returned
        // earlier shows the newest key.
        this.singleKeyView = Arrays.asList(new Command[1]);
    }

    public void add(final Command key, final DataContainer value)
    {
        this.keys.add(key);
        this.values.add(value);
    }

    public int size()
    {
        return this.keys.size();
    }

    public Command getKey(final int index)
    {
        return (Command)this.keys.get(index);
    }

    public DataContainer getValue(final int index)
    {
        String[] flags = World2.flags();
        // Index 5 with three values returns the air default instead of throwing.
        if ((flags != null || index >= 0) && index < this.values.size())
        {
            return (DataContainer)this.values.get(index);
        }
        return Blocks.air.getDefaultContainer();
    }

    public List<Command> wrapKey(final Command key)
    {
        this.singleKeyView.set(0, key);
        return this.singleKeyView;
    }

    public void clear()
    {
        this.keys.clear();
        this.values.clear();
    }
}
