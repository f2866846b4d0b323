/*
 * Painter that first normalizes the point against the shape's bounding box, then maps the result
 * into the image's texture region and adds it to the current canvas, returning null.
 */
import org.newdawn.slick.Image;
import org.newdawn.slick.geom.Shape;

public final class Canvas2$3 implements Canvas2$Painter
{

    public final float scaleX;
    public final float scaleY;
    public final Image texture;

    public Canvas2$3(float scaleX, float scaleY, Image texture)
    {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.texture = texture;
    }

    @Override
    public float[] transform(Shape bounds, float x, float y)
    {
        x -= bounds.getMinX();
        y -= bounds.getMinY();
        // Divides by the box's width and height; min 10, max 30 and x 20 give 0.5, while a
        // zero-size box gives infinite or NaN floats.
        x /= bounds.getMaxX() - bounds.getMinX();
        y /= bounds.getMaxY() - bounds.getMinY();
        final float u = this.texture.getTextureOffsetX() + x * this.scaleX * this.texture.getTextureWidth();
        final float v = this.texture.getTextureOffsetY() + y * this.scaleY * this.texture.getTextureHeight();
        Canvas2.getCurrent().addPoint(u, v);
        return null;
    }

}
