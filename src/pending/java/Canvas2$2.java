public final class Canvas2$2 implements Canvas2$Painter
{

    public final float scaleX;
    public final float scaleY;
    public final GlyphTexture texture;

    public Canvas2$2(float scaleX, float scaleY, GlyphTexture texture)
    {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.texture = texture;
    }

    /**
     * Maps x and y into the texture's space and adds the result to the current canvas. Returns
     * null.
     */
    @Override
    public float[] transform(Bounds bounds, float x, float y)
    {
        final float x2 = this.texture.getOffsetX() + x * this.scaleX * this.texture.getScaleX();
        final float y2 = this.texture.getOffsetY() + y * this.scaleY * this.texture.getScaleY();
        Canvas2.getCurrent().addPoint(x2, y2);
        return null;
    }

}
