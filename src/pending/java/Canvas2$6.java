public final class Canvas2$6 implements Canvas2$Painter
{

    public final FloatMapper mapper;

    public Canvas2$6(FloatMapper mapper)
    {
        this.mapper = mapper;
    }

    @Override
    public float[] transform(Bounds bounds, float x, float y)
    {
        final Vector2 point = this.mapper.map(x, y);
        Canvas2.getCurrent().addPoint(point.x, point.y);
        return new float[]{x, y};
    }

}
