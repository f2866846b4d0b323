public final class Canvas2$1 implements Canvas2$Painter
{
    /**
     * Adds no point and returns null.
     */
    @Override
    public float[] transform(Bounds bounds, float x, float y)
    {
        return null;
    }
}
