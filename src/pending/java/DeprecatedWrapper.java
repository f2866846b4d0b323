@Deprecated
public class DeprecatedWrapper extends Item {
	/**
	 * Only forwards to Item.getDefault, so both return the same result.
	 */
	public static Item getDefault() {
		return Item.getDefault();
	}
}
