/**
 * A model face's texture coordinates (u1, v1, u2, v2, from 0 to 16 across the sprite) and their
 * turn in degrees (0, 90, 180 or 270).
 */
public class Uv {
    public final float[] uvs;
    public final int rotation;

    public Uv(float[] uvs, int rotation) {
        this.uvs = uvs;
        this.rotation = rotation;
    }

    /** The u of a corner (0 to 3, counter-clockwise from the top left), after the turn. */
    public float getU(int corner) {
        // The turn shifts which corner is read. Corners 0 and 1 take u1, and 2 and 3 take u2. For
        // example, a rotation of 90 moves corner 0 to i = 1, which gives u1.
        int i = (corner + this.rotation / 90) % 4;
        return this.uvs[i == 0 || i == 1 ? 0 : 2];
    }

    /** The v of a corner, after the turn. */
    public float getV(int corner) {
        // Corners 0 and 3 take v1, and 1 and 2 take v2. For example, a rotation of 90 moves corner
        // 0 to i = 1, which gives v2.
        int i = (corner + this.rotation / 90) % 4;
        return this.uvs[i == 0 || i == 3 ? 1 : 3];
    }
}
