/**
 * Option that also carries a Formatter and three float components named red, green and blue. The
 * subclass sets all four once in the constructor and only reads them afterwards, and Option keeps
 * the code, label and enabled flag.
 */
public class ColorOption extends Option
{
	private final Formatter tint;
	private final float						  red;
	private final float						  green;
	private final float						  blue;

	public ColorOption(int code, String label, boolean enabled, Formatter tint, float red, float green, float blue)
	{
		super(code, label, enabled);
		this.tint = tint;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public Formatter getTint()
	{
		return this.tint;
	}

	public float getRed()
	{
		return this.red;
	}

	public float getGreen()
	{
		return this.green;
	}

	public float getBlue()
	{
		return this.blue;
	}
}
