/**
 * Anything that reports a ButtonStyle kind through getKind.
 */
public interface Handled {
	ButtonStyle getKind();
}
