/**
 * The client's own display options.
 */
public class GameOptions {

    /** The GUI scale chosen by the user; 0 picks the largest that fits the window. */
    public int scaleSetting;

    /** Whether the GUI scale is kept even, so that half-size glyphs stay sharp. */
    public boolean fixedAspect;
}
