import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import org.lwjgl.opengl.GL11;

/**
 * Draws text with a glyph sheet of the printable ASCII characters that it paints itself from the
 * system's sans-serif font at start, one 16-pixel cell a character, drawn at half size (8 units high).
 */
public class TextRenderer {

    private static final int CELL = 16;
    /**
     * Indexed by character code. Codes outside 32 to 126 keep width 0.
     */
    private final int[] charWidths = new int[128];
    private final int texture;
    /** The height of a line of text in GUI units; lineHeight is the same. */
    public int fontHeight = 9;
    public int lineHeight = 9;

    public TextRenderer() {
        // 16 columns by 8 rows of 16-pixel cells, 256 by 128, covering codes 0 to 127.
        BufferedImage sheet = new BufferedImage(CELL * 16, CELL * 8, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = sheet.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 14));
        graphics.setColor(Color.WHITE);
        FontMetrics metrics = graphics.getFontMetrics();
        for (char c = 32; c < 127; ++c) {
            // 'A' (65) goes to column 1, row 4, at pixel 16, 64. The baseline is one pixel above
            // the ascent.
            graphics.drawString(String.valueOf(c), (c % 16) * CELL, (c / 16) * CELL + metrics.getAscent() - 1);
            // Font pixels halved, rounding up: 9 pixels gives 5 units.
            this.charWidths[c] = (metrics.charWidth(c) + 1) / 2;
        }
        graphics.dispose();
        this.texture = TextureManager.uploadImage(sheet);
    }

    /** The width of the text in GUI units; formatting codes (the section sign and a letter) take none. */
    public int getStringWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); ++i) {
            // The section sign and the character after it are skipped. A section sign at the very
            // end just ends the loop.
            if (text.charAt(i) == '\u00a7') {
                ++i;
                continue;
            }
            width += getCharWidth(text.charAt(i));
        }
        return width;
    }

    public int getCharWidth(char c) {
        // One unit of spacing is added to each width. Characters from 128 up take the width of
        // '?'.
        return c < 128 ? this.charWidths[c] + 1 : this.charWidths['?'] + 1;
    }

    /** Draws the text with its top left corner at x, y in the colour 0xRRGGBB; returns the x after it. */
    public int drawString(String text, int x, int y, int color) {
        GlStateManager.enableTexture2D();
        GlStateManager.bindTexture(this.texture);
        // 0xFF8000 gives 1.0, 0.502 and 0.0. Alpha is always 1, and the top byte of the colour is
        // not read.
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
        float cursor = x;
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c == '\u00a7') {
                ++i;
                continue;
            }
            if (c >= 128 || this.charWidths[c] == 0) {
                c = '?';
            }
            // The cell as a fraction of the sheet: u is column / 16 and v is row / 8. One cell
            // spans 1/16 by 1/8.
            float u = (c % 16) * CELL / (float) (CELL * 16);
            float v = (c / 16) * CELL / (float) (CELL * 8);
            float du = CELL / (float) (CELL * 16);
            float dv = CELL / (float) (CELL * 8);
            GL11.glTexCoord2f(u, v);
            GL11.glVertex3f(cursor, y, 0.0F);
            GL11.glTexCoord2f(u, v + dv);
            // The quad is always 8 by 8 units. Only the cursor advance follows the character's
            // width.
            GL11.glVertex3f(cursor, y + CELL / 2.0F, 0.0F);
            GL11.glTexCoord2f(u + du, v + dv);
            GL11.glVertex3f(cursor + CELL / 2.0F, y + CELL / 2.0F, 0.0F);
            GL11.glTexCoord2f(u + du, v);
            GL11.glVertex3f(cursor + CELL / 2.0F, y, 0.0F);
            cursor += getCharWidth(c);
        }
        GL11.glEnd();
        GlStateManager.resetColor();
        return (int) cursor;
    }

    /** Draws the text over its shadow, a quarter as bright and one unit down and right; returns the x after it. */
    public int drawWithShadow(String text, int x, int y, int color) {
        // The mask clears each channel's two low bits, so the shift carries nothing into the next
        // channel: 0xFFFFFF gives 0x3F3F3F. The shadow is drawn first so the text lands over it.
        drawString(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2);
        return drawString(text, x, y, color);
    }
}
