/**
 * A sprite: a named picture placed in a texture atlas, with its texture coordinates there.
 */
public class BaseLayer {
    private final String name;
    private float minU;
    private float maxU;
    private float minV;
    private float maxV;

    public BaseLayer(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /** Places the width x height sprite at (x, y) of an atlas of the given size. */
    public void place(int atlasWidth, int atlasHeight, int x, int y, int width, int height) {
        this.minU = (float) x / atlasWidth;
        this.maxU = (float) (x + width) / atlasWidth;
        this.minV = (float) y / atlasHeight;
        this.maxV = (float) (y + height) / atlasHeight;
    }

    /** The atlas u of a point u (0 to 16) across the sprite. */
    public float transformX(float u) {
        return this.minU + (this.maxU - this.minU) * u / 16.0F;
    }

    /** The atlas v of a point v (0 to 16) down the sprite. */
    public float transformY(float v) {
        return this.minV + (this.maxV - this.minV) * v / 16.0F;
    }

    /** The sprite's edges in the atlas, under the names the barrier particle uses. */
    public float getMinU() {
        return this.minU;
    }

    public float getMaxU() {
        return this.maxU;
    }

    public float getMinV() {
        return this.minV;
    }

    public float getMaxV() {
        return this.maxV;
    }
}
