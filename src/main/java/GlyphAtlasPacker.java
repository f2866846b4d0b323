/*
 * Packs font glyphs into one texture page, row by row from the top left. Each glyph is drawn by
 * the UnicodeFont's effects onto a shared 256 by 256 Java2D canvas, copied into a direct buffer
 * and uploaded with glTexSubImage2D at the cursor. The canvas, graphics and pixel buffers are
 * static, so every instance reuses them. packGlyphs removes each placed glyph from the caller's
 * list and flips the walk direction between calls.
 */
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.UnicodeFont;
import org.newdawn.slick.font.Glyph;
import org.newdawn.slick.font.effects.Effect;
import org.newdawn.slick.opengl.TextureImpl;
import org.newdawn.slick.opengl.renderer.Renderer;
import org.newdawn.slick.opengl.renderer.SGL;

public class GlyphAtlasPacker {
  private static final SGL gl = Renderer.get();

  public static final int PAGE_SIZE = 256;
  /**
   * 4 << 16 is 262144 bytes, which is 256 times 256 pixels at 4 bytes each, so one full canvas
   * fits.
   */
  private static ByteBuffer pixelBuffer = ByteBuffer.allocateDirect(4 << 16);
  private static IntBuffer pixelIntBuffer;
  private static BufferedImage canvasImage;
  private static Graphics2D canvasGraphics;
  public static FontRenderContext fontRenderContext;

  public static Graphics2D getScratchGraphics() {
    return canvasGraphics;
  }

  static {
    // With little-endian order each ARGB int lands in memory as B, G, R, A, which matches the
    // GL_BGRA upload format.
    pixelBuffer.order(ByteOrder.LITTLE_ENDIAN);
    pixelIntBuffer = pixelBuffer.asIntBuffer();
    // Type 2 is TYPE_INT_ARGB, so getDataElements yields one packed ARGB int per pixel.
    canvasImage = new BufferedImage(256, 256, 2);
    canvasGraphics = (Graphics2D)canvasImage.getGraphics();
    canvasGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    canvasGraphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    canvasGraphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    fontRenderContext = canvasGraphics.getFontRenderContext();
  }

  private final UnicodeFont style;
  private final int pageWidth;
  private final int pageHeight;
  private final Image allocator;
  /**
   * cursorX and cursorY mark where the next glyph goes, and rowHeight is the height of the current
   * row, where 0 means nothing is placed yet.
   */
  private int cursorX;
  private int cursorY;
  private int rowHeight;
  private boolean reversed;
  private final List placed = new ArrayList(32);

  public GlyphAtlasPacker(UnicodeFont fontContext, int n, int n2) throws SlickException {
    this.style = fontContext;
    this.pageWidth = n;
    this.pageHeight = n2;
    this.allocator = new Image(n, n2);
  }

  public int packGlyphs(List list, int n) {
    if (this.rowHeight != 0 && n == -1) {
      // all glyphs are requested: first check that they still fit on the page
      int n2 = this.cursorX;
      int n3 = this.cursorY;
      int n4 = this.rowHeight;
      Iterator iterator = this.iteratorFor(list);
      while (iterator.hasNext()) {
        Glyph glyphEntry = (Glyph)iterator.next();
        int n6 = glyphEntry.getWidth();
        int n7 = glyphEntry.getHeight();
        // This dry run uses widths without the 256 clamp and returns 0 before anything is drawn.
        // Example: with pageWidth 256, cursorX 200 and width 60, 260 >= 256 wraps to a new row.
        if (n2 + n6 >= this.pageWidth) {
          n2 = 0;
          n3 += n4;
          n4 = n7;
        } else if (n7 > n4) {
          n4 = n7;
        }
        if (n3 + n4 >= this.pageHeight) return 0;
        n2 += n6;
      }
    }
    // Binds the page texture so the sub-image uploads below write into this page.
    org.newdawn.slick.Color.white.bind();
    this.allocator.bind();
    int n2 = 0;
    Iterator iterator = this.iteratorFor(list);
    while (iterator.hasNext()) {
      Glyph glyphEntry = (Glyph)iterator.next();
      // Sizes are clamped to the canvas size, so the row copy stays inside the canvas and the
      // pixel buffer.
      int n4 = Math.min(256, glyphEntry.getWidth());
      int n5 = Math.min(256, glyphEntry.getHeight());
      // The first glyph on an empty page opens the first row at 0,0 with no fit check.
      if (this.rowHeight == 0) {
        this.rowHeight = n5;
      } else {
        if (this.cursorX + n4 >= this.pageWidth) {
          // Since the test is >=, an exact fit is refused. Example: cursorY 200, rowHeight 30 and
          // height 26 give 256 >= 256, so packing stops.
          if (this.cursorY + this.rowHeight + n5 >= this.pageHeight) break;
          this.cursorX = 0;
          this.cursorY += this.rowHeight;
          this.rowHeight = n5;
        } else if (n5 > this.rowHeight) {
          // A taller glyph makes the current row taller, but only if the row still ends above the
          // page bottom.
          if (this.cursorY + n5 >= this.pageHeight) break;
          this.rowHeight = n5;
        }
      }
      this.renderGlyph(glyphEntry, n4, n5);
      this.placed.add(glyphEntry);
      this.cursorX += n4;
      // Removal goes through the iterator, so after a break the list holds only the glyphs not yet
      // placed.
      iterator.remove();
      // The count is tested after the increment, so a limit of -1 or 0 never matches and every
      // glyph that fits is placed.
      if (++n2 == n) {
        // cancels the toggle below, so the direction stays when the limit is reached
        this.reversed = !this.reversed;
        break;
      }
    }
    TextureImpl.bindNone();
    // Flipping here makes the next call walk the list from the other end.
    this.reversed = !this.reversed;
    return n2;
  }

  private void renderGlyph(Glyph glyphEntry, int n, int n2) {
    // The canvas is cleared to fully transparent, then SrcOver is restored so the effects blend
    // normally.
    canvasGraphics.setComposite(AlphaComposite.Clear);
    canvasGraphics.fillRect(0, 0, 256, 256);
    canvasGraphics.setComposite(AlphaComposite.SrcOver);
    canvasGraphics.setColor(Color.white);
    Iterator iterator = this.style.getEffects().iterator();
    while (iterator.hasNext()) {
      Effect imagePainter = (Effect)iterator.next();
      imagePainter.draw(canvasImage, canvasGraphics, this.style, glyphEntry);
    }
    glyphEntry.setShape(null);
    WritableRaster writableRaster = canvasImage.getRaster();
    int[] nArray = new int[n];
    // Only n pixels of each of the n2 rows are copied, packed tightly so the buffer rows match the
    // upload width.
    for (int i2 = 0; i2 < n2; ++i2) {
      writableRaster.getDataElements(0, i2, n, 1, nArray);
      pixelIntBuffer.put(nArray);
    }
    gl.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, this.cursorX, this.cursorY, n, n2, GL12.GL_BGRA, GL11.GL_UNSIGNED_BYTE, pixelBuffer);
    // Resets the int view's position so the next glyph writes from the start of the shared buffer.
    pixelIntBuffer.clear();
    // The glyph's image is the region of the page it was just uploaded to.
    glyphEntry.setImage(this.allocator.getSubImage(this.cursorX, this.cursorY, n, n2));
  }

  private Iterator iteratorFor(List list) {
    // While reversed is false, including the first call, the list is walked back to front through
    // ReverseIterator.
    if (this.reversed) {
      return list.iterator();
    }
    return new ReverseIterator(this, list.listIterator(list.size()));
  }

  public List getPlacedGlyphs() {
    return this.placed;
  }

  public Image getAllocator() {
    return this.allocator;
  }
}
