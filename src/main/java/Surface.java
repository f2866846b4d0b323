import org.lwjgl.opengl.GL11;

/**
 * The textures tiled behind the loading screen: one while the client is loading, one after. Also the
 * drawing base of the GUI: buttons, screens and panels draw their boxes, lines, text and texture
 * pieces through it, in GUI units.
 */
public class Surface {

    public static final ResourceLocation BACKGROUND = new ResourceLocation("textures/gui/background.png");
    public static final ResourceLocation FALLBACK = new ResourceLocation("textures/gui/fallback.png");

    /** Fills the box from left, top to right, bottom (either pair in any order) with the colour 0xAARRGGBB. */
    public static void drawRect(int left, int top, int right, int bottom, int color) {
        // Sorted corners let callers pass either pair in any order.
        fillGradient(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom), color, color);
    }

    /** Fills the box with a colour running from top to bottom. */
    public static void fillGradient(int left, int top, int right, int bottom, int topColor, int bottomColor) {
        GlStateManager.pushState();
        GlStateManager.enableBlend();
        // Colour blends by source alpha. The alpha factors ONE and ZERO write the source alpha as
        // it is.
        GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GL11.glBegin(GL11.GL_QUADS);
        color(topColor);
        // The top colour goes on the two top vertices and the bottom colour on the two bottom
        // ones.
        GL11.glVertex3f(right, top, 0.0F);
        GL11.glVertex3f(left, top, 0.0F);
        color(bottomColor);
        GL11.glVertex3f(left, bottom, 0.0F);
        GL11.glVertex3f(right, bottom, 0.0F);
        GL11.glEnd();
        GlStateManager.popState();
        // Resets the colour after the pop, so later draws are not tinted by the last colour.
        GlStateManager.resetColor();
    }

    private static void color(int argb) {
        // The unsigned shift keeps alpha from going negative: 0x80FF0000 gives red 1.0 and alpha
        // 128/255, about 0.5.
        GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >>> 24) / 255.0F);
    }

    /** A one unit high line from x1 to x2 (both included). */
    public void drawHorizontalLine(int x1, int x2, int y, int color) {
        // The +1 includes x2: x1 2 and x2 5 fill columns 2 to 5.
        drawRect(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color);
    }

    /** A one unit wide line between y1 and y2 (both left out). */
    public void drawVerticalLine(int x, int y1, int y2, int color) {
        // Both ends are left out: y1 2 and y2 5 fill only rows 3 and 4.
        drawRect(x, Math.min(y1, y2) + 1, x + 1, Math.max(y1, y2), color);
    }

    /** Text with its shadow, its left edge at x. */
    public void drawString(TextRenderer renderer, String text, int x, int y, int color) {
        renderer.drawWithShadow(text, x, y, color);
    }

    /** Text with its shadow, centred on x. */
    public void drawCenteredString(TextRenderer renderer, String text, int x, int y, int color) {
        // Integer halving, so an odd width sits one unit to the left.
        renderer.drawWithShadow(text, x - renderer.getStringWidth(text) / 2, y, color);
    }

    /** Draws the piece at u, v of the bound 256x256 texture at x, y. */
    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
        // One texel of a 256-wide texture: u 16 maps to 0.0625.
        float unit = 1.0F / 256.0F;
        GlStateManager.enableTexture2D();
        GL11.glBegin(GL11.GL_QUADS);
        // Vertices run bottom-left, bottom-right, top-right, top-left.
        GL11.glTexCoord2f(u * unit, (v + height) * unit);
        GL11.glVertex3f(x, y + height, 0.0F);
        GL11.glTexCoord2f((u + width) * unit, (v + height) * unit);
        GL11.glVertex3f(x + width, y + height, 0.0F);
        GL11.glTexCoord2f((u + width) * unit, v * unit);
        GL11.glVertex3f(x + width, y, 0.0F);
        GL11.glTexCoord2f(u * unit, v * unit);
        GL11.glVertex3f(x, y, 0.0F);
        GL11.glEnd();
    }

    /** Draws the part at u, v of the bound texture, of the given size, at x, y. */
    public static void drawModalRectWithCustomSizedTexture(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        GlStateManager.enableTexture2D();
        GL11.glBegin(GL11.GL_QUADS);
        // Coordinates are fractions of the given size: u 16 of a 64-wide texture maps to 0.25.
        GL11.glTexCoord2f(u / textureWidth, (v + height) / textureHeight);
        GL11.glVertex3f(x, y + height, 0.0F);
        GL11.glTexCoord2f((u + width) / textureWidth, (v + height) / textureHeight);
        GL11.glVertex3f(x + width, y + height, 0.0F);
        GL11.glTexCoord2f((u + width) / textureWidth, v / textureHeight);
        GL11.glVertex3f(x + width, y, 0.0F);
        GL11.glTexCoord2f(u / textureWidth, v / textureHeight);
        GL11.glVertex3f(x, y, 0.0F);
        GL11.glEnd();
    }

    public void drawTexturedRect(int x, int y, int u, int v, int width, int height) {
        // Same as drawTexturedModalRect.
        drawTexturedModalRect(x, y, u, v, width, height);
    }
}
