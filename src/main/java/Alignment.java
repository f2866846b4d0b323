/**
 * Alignment constants.
 */
public class Alignment {
  /**
   * Draw text left aligned.
   */
  public static final int LEFT = 1;
  /**
   * Draw text centered.
   */
  public static final int CENTER = 2;
  /**
   * Draw text right aligned.
   */
  public static final int RIGHT = 3;
  /**
   * Draw text justified, i.e. spread words.
   */
  public static final int JUSTIFY = 4;

  /**
   * The values 1 to 4 are the ones drawAligned switches on. Any other value draws nothing.
   */
  public final TextAligner owner;

  public Alignment(TextAligner owner) {
    this.owner = owner;
  }
}
