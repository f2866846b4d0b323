public final class Canvas2$3 implements Canvas2$Painter
{

    public final float scaleX;
    public final float scaleY;
    public final GlyphTexture texture;

    public Canvas2$3(float scaleX, float scaleY, GlyphTexture texture)
    {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.texture = texture;
    }

    @Override
    public float[] transform(Bounds bounds, float x, float y)
    {
        x -= bounds.getMinX();
        y -= bounds.getMinY();
        x /= bounds.getMaxX() - bounds.getMinX();
        y /= bounds.getMaxY() - bounds.getMinY();
        final float x2 = this.texture.getOffsetX() + x * this.scaleX * this.texture.getScaleX();
        final float y2 = this.texture.getOffsetY() + y * this.scaleY * this.texture.getScaleY();
        Canvas2.getCurrent().addPoint(x2, y2);
        return null;
    }

}
