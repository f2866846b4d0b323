/*
 * Painter that turns a point into texture coordinates within the given image, adds them to the
 * current canvas and returns null.
 */
import org.newdawn.slick.Image;
import org.newdawn.slick.geom.Shape;

public final class Canvas2$2 implements Canvas2$Painter
{

    public final float scaleX;
    public final float scaleY;
    public final Image texture;

    public Canvas2$2(float scaleX, float scaleY, Image texture)
    {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.texture = texture;
    }

    @Override
    public float[] transform(Shape bounds, float x, float y)
    {
        // The point is scaled by scaleX and the texture's width, then shifted by its offset;
        // offset 0, width 0.5, scaleX 2 and x 3 give 3.
        final float x2 = this.texture.getTextureOffsetX() + x * this.scaleX * this.texture.getTextureWidth();
        final float y2 = this.texture.getTextureOffsetY() + y * this.scaleY * this.texture.getTextureHeight();
        Canvas2.getCurrent().addPoint(x2, y2);
        return null;
    }

}
