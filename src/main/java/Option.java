/**
 * Base option that holds an integer code, a label and an enabled flag, each set once and read
 * through getters.
 */
public class Option
{
	private final int	 code;
	private final String	 label;
	private final boolean enabled;

	public Option(int code, String label, boolean enabled)
	{
		this.code = code;
		this.label = label;
		this.enabled = enabled;
	}

	public int getCode()
	{
		return this.code;
	}

	public String getLabel()
	{
		return this.label;
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}
}
