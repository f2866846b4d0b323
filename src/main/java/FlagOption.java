/**
 * Option that carries one extra boolean, fixed in the constructor and read through isFlag.
 */
public class FlagOption extends Option
{
	private final boolean flag;

	public FlagOption(int code, String label, boolean enabled, boolean flag)
	{
		super(code, label, enabled);
		this.flag = flag;
	}

	public boolean isFlag()
	{
		return this.flag;
	}
}
