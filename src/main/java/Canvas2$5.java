/*
 * Combines the colouring and texture painters: it binds the fill colour, moves the point by the
 * fill's offset, adds that moved point's texture coordinates to the current canvas and returns the
 * moved point.
 */
import org.newdawn.slick.Image;
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Vector2f;

public final class Canvas2$5 implements Canvas2$Painter
{

    public final PointFill factory;
    public final float[] center;
    public final float scaleX;
    public final float scaleY;
    public final Image texture;

    public Canvas2$5(PointFill factory, float[] center, float scaleX, float scaleY, Image texture)
    {
        this.factory = factory;
        this.center = center;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.texture = texture;
    }

    @Override
    public float[] transform(Shape bounds, float x, float y)
    {
        // The color takes coordinates relative to center, which needs at least two elements. The
        // offset and the plotted point use the absolute coordinates.
        this.factory.getColorAt(bounds, x - this.center[0], y - this.center[1]).bind();
        final Vector2f correction = this.factory.getOffsetAt(bounds, x, y);
        // The offset comes from the unmoved point but is applied before the texture lookup, so
        // texture coordinates follow the moved vertex.
        x += correction.x;
        y += correction.y;
        final float u = this.texture.getTextureOffsetX() + x * this.scaleX * this.texture.getTextureWidth();
        final float v = this.texture.getTextureOffsetY() + y * this.scaleY * this.texture.getTextureHeight();
        Canvas2.getCurrent().addPoint(u, v);
        // Returns the moved coordinates, not the texture coordinates added to the canvas.
        return new float[]{x, y};
    }

}
