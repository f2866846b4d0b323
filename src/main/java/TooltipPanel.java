/*
 * Draws a block of text lines inside a rectangle on a Surface: lines are translated when added,
 * then render blends, draws the optional background and places the lines vertically centered, 10
 * pixels apart. withShadow switches lines from left-aligned to horizontally centered.
 */
import com.google.common.collect.Lists;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class TooltipPanel extends Surface
{
    public int width = 200;
    public int height = 20;
    public int x;
    public int y;
    private final List lines;
    public int zLevel;
    private boolean shadow;
    public boolean visible = true;
    private final boolean drawBackground;
    private final int textColor;
    private final int backgroundColor;
    private final int topBorderColor;
    private final int bottomBorderColor;
    private final TextRenderer fontRenderer;
    private final int padding;

    /**
     * tooltipRows is stored as pixel height and used for centering; this constructor turns off the
     * background and sets padding to 0.
     */
    public TooltipPanel(final TextRenderer fontRenderer, final int zLevel, final int xPosition, final int yPosition, final int tooltipWidth, final int tooltipRows, final int color)
    {
        this.fontRenderer = fontRenderer;
        this.zLevel = zLevel;
        this.x = xPosition;
        this.y = yPosition;
        this.width = tooltipWidth;
        this.height = tooltipRows;
        this.lines = Lists.newArrayList();
        this.shadow = false;
        this.drawBackground = false;
        this.textColor = color;
        this.backgroundColor = -1;
        this.topBorderColor = -1;
        this.bottomBorderColor = -1;
        this.padding = 0;
    }

    public void addLine(final String line)
    {
        // Each line is translated once here with no format arguments, so render draws stored text
        // unchanged.
        this.lines.add(Localization.translate(line, new Object[0]));
    }

    public TooltipPanel withShadow()
    {
        this.shadow = true;
        return this;
    }

    /**
     * With World2.names() null, a hidden panel returns before any GL state changes.
     */
    public void render(final GameClient context, final int mouseX, final int mouseY)
    {
        final String[] names = World2.names();
        final int centerY;
        if (names != null)
        {
            centerY = this.visible ? 1 : 0;
        }
        else
        {
            if (!this.visible)
            {
                return;
            }
            GlStateManager.enableBlend();
            // Standard alpha blending for colour while source alpha replaces destination alpha.
            GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            this.renderBackground(context, mouseX, mouseY);
            // Centering example: y 50, height 20, padding 0 gives centerY 60; with 3 lines yPos =
            // 60 - 15 = 45, so lines sit at 45, 55 and 65.
            centerY = this.y + this.height / 2 + this.padding / 2;
        }
        final int yPos = centerY - this.lines.size() * 10 / 2;
        int i = 0;
        while (i < this.lines.size())
        {
            // The shadow flag picks centered drawing at x + width/2; without it each line starts
            // at x.
            if (names == null && this.shadow)
            {
                this.drawCenteredString(this.fontRenderer, (String)this.lines.get(i), this.x + this.width / 2, yPos + i * 10, this.textColor);
            }
            else
            {
                this.drawString(this.fontRenderer, (String)this.lines.get(i), this.x, yPos + i * 10, this.textColor);
            }
            ++i;
            if (names != null)
            {
                break;
            }
        }
    }

    /**
     * Draws a filled rectangle grown by padding on every side, then its outline; with
     * drawBackground false it returns at once when World2.names() is null.
     */
    public void renderBackground(final GameClient context, final int mouseX, final int mouseY)
    {
        final String[] names = World2.names();
        final int width;
        if (names != null)
        {
            width = this.drawBackground ? 1 : 0;
        }
        else
        {
            if (!this.drawBackground)
            {
                return;
            }
            width = this.width + this.padding * 2;
        }
        final int height = this.height + this.padding * 2;
        final int posX = this.x - this.padding;
        final int posY = this.y - this.padding;
        this.drawRect(posX, posY, posX + width, posY + height, this.backgroundColor);
        this.drawHorizontalLine(posX, posX + width, posY, this.topBorderColor);
        this.drawHorizontalLine(posX, posX + width, posY + height, this.bottomBorderColor);
        // Left edge uses the top border colour and right edge the bottom one, matching each
        // horizontal line.
        this.drawVerticalLine(posX, posY, posY + height, this.topBorderColor);
        this.drawVerticalLine(posX + width, posY, posY + height, this.bottomBorderColor);
    }
}
