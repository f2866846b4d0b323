import java.util.ArrayList;
import java.util.List;

/**
 * A sprite: a named picture placed in a texture atlas, with its texture coordinates there, and its
 * animation frames when its image holds several (the compass and clock sprites choose theirs each tick).
 */
public class BaseLayer {
    private final String name;
    /** The frames, each its levels of ARGB pixels (one level), top first in the image; none for a one-square image. */
    protected final List<int[][]> frames = new ArrayList<>();
    /** The same frames, under the name the clock sprite uses. */
    protected final List<int[][]> tiles = this.frames;
    /** The frame the atlas shows. */
    protected int frameIndex;
    /** The sprite's place and size in the atlas, in pixels. */
    protected int textureX;
    protected int textureY;
    protected int textureWidth;
    protected int textureHeight;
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
        // UVs are fractions of the atlas: x 16, width 16 in a 256-wide atlas gives 0.0625 to
        // 0.125.
        this.minU = (float) x / atlasWidth;
        this.maxU = (float) (x + width) / atlasWidth;
        this.minV = (float) y / atlasHeight;
        this.maxV = (float) (y + height) / atlasHeight;
        this.textureX = x;
        this.textureY = y;
        this.textureWidth = width;
        this.textureHeight = height;
        // Placing drops all frames, so frames are added after the sprite is placed.
        this.frames.clear();
    }

    public void addFrame(int[] pixels) {
        // Each frame holds a single level.
        this.frames.add(new int[][] {pixels});
    }

    /** Advances the sprite by a tick, the atlas bound, through the name the compass overrides; a plain sprite stays. */
    public void advance() {
        // Delegates to render, the method a sprite overrides; the plain one does nothing.
        this.render();
    }

    public void render() {
    }

    /** The atlas u of a point u (0 to 16) across the sprite. */
    public float transformX(float u) {
        // Linear across the sprite: u 8 gives the midpoint of minU and maxU.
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
