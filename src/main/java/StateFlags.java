/**
 * Immutable pair of a count and an enabled flag, readable as public final fields or through
 * getters.
 */
public class StateFlags
{
    public final int count;
    public final boolean enabled;

    private StateFlags(int count, boolean enabled)
    {
        this.count = count;
        this.enabled = enabled;
    }

    public int getCount()
    {
        return count;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * The only public constructor; marker is ignored.
     */
    public StateFlags(int count, boolean enabled, StateFlags1 marker)
    {
        this(count, enabled);
    }
}
