/*
 * A Registrable that only carries a name. It counts no items, reports itself as disabled, and has
 * category NONE.
 */
import java.util.List;

public class NamedEntry implements Registrable
{
	private final String name;

	public NamedEntry(String name)
	{
		this.name = name;
		// Registration happens in the constructor, so creating an entry is enough to publish it
		// under its name.
		Registrable.REGISTRY.put(name, this);
	}

	@Override
	public String getName()
	{
		return this.name;
	}

	@Override
	public int countItems(List list)
	{
		return 0;
	}

	@Override
	public boolean isEnabled()
	{
		return false;
	}

	@Override
	public Registrable.Category getType()
	{
		return Registrable.Category.NONE;
	}
}
