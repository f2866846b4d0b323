/**
 * Stores an origin point and two scale factors. withScale and the copying constructor assign the
 * other transform's origin reference rather than a new Vec3. As a result, changing that origin's
 * fields affects every transform derived from it.
 */
public class Transform2 {
    public Vec3 origin;
    public float scaleX;
    public float scaleY;

    public Transform2(float x, float y, float z, float scaleX, float scaleY) {
        this(new Vec3(x, y, z), scaleX, scaleY);
    }

    public Transform2 withScale(float scaleX, float scaleY) {
        return new Transform2(this, scaleX, scaleY);
    }

    public Transform2(Transform2 other, float scaleX, float scaleY) {
        this.origin = other.origin;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public Transform2(Vec3 origin, float scaleX, float scaleY) {
        this.origin = origin;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
