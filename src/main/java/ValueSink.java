/**
 * Takes values keyed by an integer id, each typed as boolean, float or text.
 */
public interface ValueSink {
	public void setFlag(int id, boolean value);

	public void setFloat(int id, float value);

	public void setText(int id, String value);
}
