/**
 * Utility class for text alignment.
 */
public class TextAligner {

  /**
   * Draw a left aligned string.
   */
  public static void drawLeftAligned(TextRenderer fontRenderer,
      String text, int x, int y) {
    drawAligned(fontRenderer, text, Alignment.LEFT, x, y, 0,
                AnimState.DEFAULT);
  }
  /**
   * Draw a centered string.
   */
  public static void drawCenterAligned(TextRenderer fontRenderer,
      String text, int x, int y, int boxWidth) {
    drawAligned(fontRenderer, text, Alignment.CENTER, x, y, boxWidth,
                AnimState.DEFAULT);
  }
  /**
   * Draw a centered string.
   */
  public static void drawCenterAlignedStyled(TextRenderer fontRenderer,
      String text, int x, int y, int boxWidth, AnimState style) {
    drawAligned(fontRenderer, text, Alignment.CENTER, x, y, boxWidth,
                style);
  }
  /**
   * Draw a right aligned string.
   */
  public static void drawRightAligned(TextRenderer fontRenderer,
      String text, int x, int y, int boxWidth) {
    drawAligned(fontRenderer, text, Alignment.RIGHT, x, y, boxWidth,
                AnimState.DEFAULT);
  }
  /**
   * Draw a right aligned string.
   */
  public static void drawRightAlignedStyled(TextRenderer fontRenderer,
      String text, int x, int y, int boxWidth, AnimState style) {
    drawAligned(fontRenderer, text, Alignment.RIGHT, x, y, boxWidth,
                style);
  }

  /**
   * Returns 0 for LEFT, CENTER, RIGHT and any unknown alignment. For JUSTIFY it returns the x just
   * past the last word plus one spacing. An unknown alignment draws nothing.
   */
  public static final int drawAligned(TextRenderer fontRenderer,
      String text, int alignment, int x, int y, int boxWidth,
      AnimState style) {
    int i = 0;
    switch (alignment) {
      case Alignment.LEFT:
        /* Draw left-aligned string. */
        fontRenderer.drawTextWithStyle(x, y, text, style);
        break;
      // Integer division on both halves: with boxWidth 100 and a text width of 41, the text starts
      // at x + 50 - 20 = x + 30.
      case Alignment.CENTER:
        /* Draw center-aligned string. */
        fontRenderer.drawTextWithStyle(
            x + boxWidth / 2 -
            fontRenderer.getStringWidth(text) / 2, y,
            text, style);
        break;
      case Alignment.RIGHT:
        /* Draw right-aligned string. */
        fontRenderer.drawTextWithStyle(
            x + boxWidth - fontRenderer.getStringWidth(text), y,
            text, style);
        break;
      case Alignment.JUSTIFY:
        /* Draw a justified string. */

        /* Calculate empty space. */
        int emptySpace = boxWidth -
            fontRenderer.getStringWidth(text);
        if (emptySpace <= 0) {
          /* If boxWidth is too small, also draw the string left aligned. */
          fontRenderer.drawTextWithStyle(x, y, text, style);
        }
        /*
         * Compute the gap between words from the number of spaces, then
         * draw each word separately.
         */
        i = computeWordSpacing (fontRenderer, text, emptySpace);
        // Words are drawn with plain drawText, so the style does not apply to justified text.
        return drawWrappedLines (fontRenderer, text, x, y, i);
    }
    return i;
  }

  private static int computeWordSpacing(TextRenderer fontRenderer, String text,
      int emptySpace) {
    int words = 0;
    for (int i = 0, t = text.length(); i < t; i ++) {
      if (text.charAt(i) == ' ') {
        words ++;
      }
    }
    if (words > 0) {
      // "words" counts spaces, and each gap replaces one space's width plus an equal share of the
      // empty space. For example, emptySpace 12, space width 4 and 3 spaces give (12 + 12) / 3 =
      // 8. The remainder is dropped, so the last word can end short of the box edge.
      return (emptySpace + fontRenderer.getStringWidth(" ") * words) / words;
    }
    // Text without spaces gets no spacing and is drawn as a single word at x.
    return 0;
  }

  private static int drawWrappedLines(TextRenderer fontRenderer, String text,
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
      fontRenderer.drawText(cx, y, substring);
      cx += fontRenderer.getStringWidth (substring) + spacing;
      start = end + 1;
    }
    return cx;
  }
}
