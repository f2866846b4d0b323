/**
 * Holds a particle's sprite, two scale factors, position, dead flag, age and render mode as public
 * fields. Each RenderState getter returns one field directly: getBounds gives the sprite, isActive
 * the dead flag, getIndex the age, getOpacity and getSpacing the two scales, getWeight, getDepth
 * and getHeight x, y and z, and getMode the render type.
 */
public abstract class BaseParticle implements RenderState {
    public final ResourceLocation sprite;

    public float scaleU = 1;
    public float scaleV = 1;

    public float x;
    public float y;
    public float z;

    public boolean dead = false;
    public int age = 0;

    public RenderState.RenderMode renderType = RenderMode.NORMAL;

    public BaseParticle(ResourceLocation sprite) {
        this.sprite = sprite;
    }

    @Override
    public ResourceLocation getBounds() {
        return sprite;
    }

    @Override
    public boolean isActive() {
        return dead;
    }

    @Override
    public int getIndex() {
        return age;
    }

    @Override
    public float getOpacity() {
        return scaleU;
    }

    @Override
    public float getSpacing() {
        return scaleV;
    }

    @Override
    public float getWeight() {
        return x;
    }

    @Override
    public float getDepth() {
        return y;
    }

    @Override
    public float getHeight() {
        return z;
    }

    @Override
    public RenderMode getMode() {
        return renderType;
    }
}
