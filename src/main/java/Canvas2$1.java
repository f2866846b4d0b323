/*
 * Painter that ignores its inputs, adds no point and returns null.
 */
import org.newdawn.slick.geom.Shape;

public final class Canvas2$1 implements Canvas2$Painter
{
    @Override
    public float[] transform(Shape bounds, float x, float y)
    {
        return null;
    }
}
