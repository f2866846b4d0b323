/*
 * Painter that adds the mapper's image of the point to the current canvas while returning the
 * point unchanged.
 */
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Vector2f;

public final class Canvas2$6 implements Canvas2$Painter
{

    public final FloatMapper mapper;

    public Canvas2$6(FloatMapper mapper)
    {
        this.mapper = mapper;
    }

    @Override
    public float[] transform(Shape bounds, float x, float y)
    {
        final Vector2f point = this.mapper.map(x, y);
        Canvas2.getCurrent().addPoint(point.x, point.y);
        // The mapped point only reaches the canvas; callers get the input back.
        return new float[]{x, y};
    }

}
