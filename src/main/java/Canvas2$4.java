/*
 * Painter that binds the fill's colour for the point and returns the point moved by the fill's
 * offset, adding nothing to the canvas.
 */
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Vector2f;

public final class Canvas2$4 implements Canvas2$Painter
{

    public final PointFill factory;

    public Canvas2$4(PointFill factory)
    {
        this.factory = factory;
    }

    @Override
    public float[] transform(Shape bounds, float x, float y)
    {
        this.factory.getColorAt(bounds, x, y).bind();
        // The offset is looked up at the original point, not the moved one.
        final Vector2f correction = factory.getOffsetAt(bounds, x, y);
        return new float[]{x + correction.x, y + correction.y};
    }

}
