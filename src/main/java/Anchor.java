/**
 * Where a text style anchors its text; only the default is named yet.
 */
public enum Anchor {
    /**
     * The only value, so every anchored text uses it.
     */
    DEFAULT;
}
