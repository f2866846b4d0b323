/*
 * Callback given a shape and a point; implementations return a replacement point or null.
 */
import org.newdawn.slick.geom.Shape;

public interface Canvas2$Painter
{

    public float[] transform(Shape bounds, float x, float y);

}
