/**
 * Option subclass that adds nothing; it passes code, label and enabled to Option.
 */
public class PlainOption extends Option
{
	public PlainOption(int code, String label, boolean enabled)
	{
		super(code, label, enabled);
	}
}
