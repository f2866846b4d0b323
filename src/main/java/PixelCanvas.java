/**
 * Drawing-surface contract for plotting pixels, drawing quads, filling rectangles and checking
 * whether an offset region is visible.
 */
public interface PixelCanvas {
  void plot(int x, int y, int color);

  void drawQuad(int x, int y, int width, int height, int color00, int color01, int color10, boolean preserveAlpha);

  boolean isVisible(int x, int y, int width, int height, int dx, int dy);

  void fillRect(int x, int y, int width, int height, int color, int mode);
}
