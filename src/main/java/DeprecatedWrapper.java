/**
 * Deprecated BlockType2 subclass whose getDefault just returns BlockType2's own default.
 */
@Deprecated
public class DeprecatedWrapper extends BlockType2 {
	public static BlockType2 getDefault() {
		return BlockType2.getDefault();
	}
}
