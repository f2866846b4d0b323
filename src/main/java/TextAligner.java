import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.util.FontUtils.Alignment;

/**
 * Utility class for text alignment.
 */
public class TextAligner {

  /**
   * Draw a left aligned string.
   */
  public static void drawLeftAligned(Font fontRenderer,
      String text, int x, int y) {
    drawAligned(fontRenderer, text, Alignment.LEFT, x, y, 0,
                Color.white);
  }
  /**
   * Draw a centered string.
   */
  public static void drawCenterAligned(Font fontRenderer,
      String text, int x, int y, int boxWidth) {
    drawAligned(fontRenderer, text, Alignment.CENTER, x, y, boxWidth,
                Color.white);
  }
  /**
   * Draw a centered string.
   */
  public static void drawCenterAlignedStyled(Font fontRenderer,
      String text, int x, int y, int boxWidth, Color style) {
    drawAligned(fontRenderer, text, Alignment.CENTER, x, y, boxWidth,
                style);
  }
  /**
   * Draw a right aligned string.
   */
  public static void drawRightAligned(Font fontRenderer,
      String text, int x, int y, int boxWidth) {
    drawAligned(fontRenderer, text, Alignment.RIGHT, x, y, boxWidth,
                Color.white);
  }
  /**
   * Draw a right aligned string.
   */
  public static void drawRightAlignedStyled(Font fontRenderer,
      String text, int x, int y, int boxWidth, Color style) {
    drawAligned(fontRenderer, text, Alignment.RIGHT, x, y, boxWidth,
                style);
  }

  /**
   * Returns 0 for LEFT, CENTER, RIGHT and any unknown alignment. For JUSTIFY it returns the x just
   * past the last word plus one spacing; a text wider than the box is drawn left aligned once, and
   * the x just past it is returned. An unknown alignment draws nothing.
   */
  public static final int drawAligned(Font fontRenderer,
      String text, int alignment, int x, int y, int boxWidth,
      Color style) {
    int i = 0;
    switch (alignment) {
      case Alignment.LEFT:
        /* Draw left-aligned string. */
        fontRenderer.drawString(x, y, text, style);
        break;
      // Integer division on both halves: with boxWidth 100 and a text width of 41, the text starts
      // at x + 50 - 20 = x + 30.
      case Alignment.CENTER:
        /* Draw center-aligned string. */
        fontRenderer.drawString(
            x + boxWidth / 2 -
            fontRenderer.getWidth(text) / 2, y,
            text, style);
        break;
      case Alignment.RIGHT:
        /* Draw right-aligned string. */
        fontRenderer.drawString(
            x + boxWidth - fontRenderer.getWidth(text), y,
            text, style);
        break;
      case Alignment.JUSTIFY:
        /* Draw a justified string. */

        int emptySpace = boxWidth -
            fontRenderer.getWidth(text);
        if (emptySpace <= 0) {
          /* If boxWidth is too small, draw the string left aligned only. */
          fontRenderer.drawString(x, y, text, style);
          return x + fontRenderer.getWidth(text);
        }
        /*
         * Compute the gap between words from the number of spaces, then
         * draw each word separately.
         */
        i = computeWordSpacing (fontRenderer, text, emptySpace);
        // Words are drawn with plain drawText, so the style does not apply to justified text.
        return drawSpacedWords (fontRenderer, text, x, y, i);
    }
    return i;
  }

  private static int computeWordSpacing(Font fontRenderer, String text,
      int emptySpace) {
    int spaces = 0;
    for (int i = 0, t = text.length(); i < t; i ++) {
      if (text.charAt(i) == ' ') {
        spaces ++;
      }
    }
    if (spaces > 0) {
      // Each gap replaces one space's width plus an equal share of the
      // empty space. For example, emptySpace 12, space width 4 and 3 spaces give (12 + 12) / 3 =
      // 8. The remainder is dropped, so the last word can end short of the box edge.
      return (emptySpace + fontRenderer.getWidth(" ") * spaces) / spaces;
    }
    // Text without spaces gets no spacing and is drawn as a single word at x.
    return 0;
  }

  private static int drawSpacedWords(Font fontRenderer, String text,
      int x, int y, int spacing) {
    /* Draw each word from the left side, separated by the given spacing. */
    int start = 0;
    int end = 0;
    int cx = x;
    // Consecutive spaces yield empty words, which still advance by spacing. A trailing space ends
    // the loop because start reaches the length.
    for (; start < text.length();) {
      end = text.indexOf (' ', start);
      if(end == -1) {
        end = text.length();
      }
      String substring = text.substring(start, end);
      fontRenderer.drawString(cx, y, substring);
      cx += fontRenderer.getWidth (substring) + spacing;
      start = end + 1;
    }
    return cx;
  }
}
