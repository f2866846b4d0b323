public class TextOption extends OptionBase {

	/**
	 * Creates a new text option.
	 *
	 * @param text the text
	 */
	public TextOption(String text) {
		// The text serves as both name and label, with a single null choice.
		super(text, text, null, new String[] { null }, null, null);
	}

}
