/**
 * Implementations here return either null or a two-element x, y array.
 */
public interface Canvas2$Painter
{

    public float[] transform(Bounds bounds, float x, float y);

}
