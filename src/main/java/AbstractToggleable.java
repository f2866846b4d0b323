/**
 * Base for a named object that can be switched on and off and belongs to a Container. setEnabled
 * is the only path that runs the onEnable or onDisable hooks. A new instance starts disabled.
 */
public abstract class AbstractToggleable
{
	private String name;
	private boolean enabled;
	private Container owner;

	public abstract void onEnable();

	public abstract void onDisable();

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Container getOwner()
	{
		return owner;
	}

	public void setOwner(Container owner)
	{
		this.owner = owner;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

    public void setEnabled(boolean enabled)
    {
        // Only a real change fires a hook, so setEnabled(false) on a new instance does nothing.
        // The flag is stored before the hook runs, so isEnabled inside onEnable already returns
        // true.
        if (enabled != this.enabled)
        {
            this.enabled = enabled;

            if (enabled)
            {
                this.onEnable();
            }
            else
            {
                this.onDisable();
            }
        }
    }
}
