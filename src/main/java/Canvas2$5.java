import org.newdawn.slick.Image;
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Vector2f;

public final class Canvas2$5 implements Canvas2$Painter
{

    public final ShotFactory factory;
    public final float[] origin;
    public final float scaleX;
    public final float scaleY;
    public final Image texture;

    public Canvas2$5(ShotFactory factory, float[] origin, float scaleX, float scaleY, Image texture)
    {
        this.factory = factory;
        this.origin = origin;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.texture = texture;
    }

    @Override
    public float[] transform(Shape bounds, float x, float y)
    {
        // The bullet takes coordinates relative to origin, which needs at least two elements. The
        // explosion and the plotted point use the absolute coordinates.
        this.factory.createBullet(bounds, x - this.origin[0], y - this.origin[1]).bind();
        final Vector2f correction = this.factory.createExplosion(bounds, x, y);
        x += correction.x;
        y += correction.y;
        // These are the corrected x and y, carried into texture space.
        final float x2 = this.texture.getTextureOffsetX() + x * this.scaleX * this.texture.getTextureWidth();
        final float y2 = this.texture.getTextureOffsetY() + y * this.scaleY * this.texture.getTextureHeight();
        Canvas2.getCurrent().addPoint(x2, y2);
        return new float[]{x, y};
    }

}
