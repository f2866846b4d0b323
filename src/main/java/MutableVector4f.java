/*
 * Four-component float vector built on Tuple4, with length, dot product, normalization and angle
 * math. Constructors forward to Tuple4, except the Vector3i one, which copies x, y and z and sets
 * w to 0, as setFromVec3 does on an existing instance. Every operation includes w.
 */
import java.io.Serializable;

public class MutableVector4f extends Tuple4 implements Serializable
{
    public static final long serialVersionUID = 8749319902347760659L;

    public MutableVector4f(final float x, final float y, final float z, final float w) {
        super(x, y, z, w);
    }
    
    public MutableVector4f(final float[] t) {
        super(t);
    }
    
    public MutableVector4f(final MutableVector4f v1) {
        super(v1);
    }
    
    public MutableVector4f(final Vector4d v1) {
        super(v1);
    }
    
    public MutableVector4f(final Tuple4 t1) {
        super(t1);
    }
    
    public MutableVector4f(final Tuple2 t1) {
        super(t1);
    }
    
    public MutableVector4f(final Vector3i v1) {
        super(v1.x, v1.y, v1.z, 0.0f);
    }
    
    public MutableVector4f() {
    }
    
    public final void setFromVec3(final Vector3i v1) {
        this.x = v1.x;
        this.y = v1.y;
        this.z = v1.z;
        this.w = 0.0f;
    }
    
    public final float length() {
        return (float)Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w);
    }
    
    public final float lengthSquared() {
        return this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w;
    }
    
    public final float dot(final MutableVector4f v1) {
        return this.x * v1.x + this.y * v1.y + this.z * v1.z + this.w * v1.w;
    }
    
    /**
     * Stores the unit vector of the argument in this instance and leaves the argument unchanged. A
     * zero-length argument gives an infinite scale and NaN components.
     */
    public final void normalizeInto(final MutableVector4f vector2f) {
        final float norm = (float)(1.0 / Math.sqrt(vector2f.x * vector2f.x + vector2f.y * vector2f.y + vector2f.z * vector2f.z + vector2f.w * vector2f.w));
        this.x = vector2f.x * norm;
        this.y = vector2f.y * norm;
        this.z = vector2f.z * norm;
        this.w = vector2f.w * norm;
    }
    
    /**
     * Works in place, with the same zero-length result as normalizeInto.
     */
    public final void normalize() {
        final float norm = (float)(1.0 / Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z + this.w * this.w));
        this.x *= norm;
        this.y *= norm;
        this.z *= norm;
        this.w *= norm;
    }
    
    /**
     * Returns the angle in radians. The cosine is clamped to [-1, 1] because float rounding can
     * push it just outside, where acos returns NaN. Example: (1,0,0,0) and (0,1,0,0) give cosine 0
     * and an angle of about 1.5708.
     */
    public final float angleTo(final MutableVector4f v1) {
        double angle = this.dot(v1) / (this.length() * v1.length());
        if (angle < -1.0) {
            angle = -1.0;
        }
        if (angle > 1.0) {
            angle = 1.0;
        }
        return (float)Math.acos(angle);
    }
}
