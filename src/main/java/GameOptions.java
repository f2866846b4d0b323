/**
 * The client's own display options.
 */
public class GameOptions {

    /** The GUI scale chosen by the user; 0 picks the largest that fits the window. */
    public int scaleSetting;

    /** Whether the GUI scale is kept even, so that half-size glyphs stay sharp. */
    public boolean fixedAspect;

    /** The volume of every sound, 0 to 1. */
    public float masterVolume = 1.0F;

    /** The volume of the music, 0 to 1, under the master volume. */
    public float musicVolume = 1.0F;
}
