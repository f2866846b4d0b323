/*
 * Double-precision 2D vector over Tuple2d, adding dot product, length, normalization and the angle
 * between two vectors.
 */
import java.io.Serializable;

public class Vector2D extends Tuple2d implements Serializable {

    public static final long serialVersionUID = 8572646365302599857L;

    public Vector2D(double x, double y) {
        super(x, y);
    }

    public Vector2D(double[] vector) {
        super(vector);
    }

    public Vector2D(Vector2D vector) {
        super(vector);
    }

    public Vector2D(Vector2f2 vector) {
        super(vector);
    }

    public Vector2D(Tuple2d t1) {
        super(t1);
    }

    public Vector2D(IntVector2 vectori) {
        super(vectori);
    }

    public Vector2D() {
    }

    public final double dot(Vector2D v1) {
        return this.x * v1.x + this.y * v1.y;
    }

    public final double length() {
        return Math.sqrt(this.x * this.x + this.y * this.y);
    }

    public final double lengthSquared() {
        return this.x * this.x + this.y * this.y;
    }

    public final void setNormalized(Vector2D vector2)
    {
        // Writes the unit vector of vector2 into this; a zero-length argument gives an infinite
        // factor and NaN components.
        double d1 = 1.0D / Math.sqrt(vector2.x * vector2.x + vector2.y * vector2.y);
        this.x = vector2.x * d1;
        this.y = vector2.y * d1;
    }

    public final void normalize()
    {
        // Example: (3,4) has length 5, so d1 is 0.2 and the result is (0.6,0.8).
        double d1 = 1.0D / Math.sqrt(this.x * this.x + this.y * this.y);
        this.x *= d1;
        this.y *= d1;
    }

    public final double angle(Vector2D v1) {
        final String[] strings = World2.getStrings();
        // Cosine of the angle is the dot product over the product of both lengths; a zero-length
        // vector makes it NaN.
        double d0 = this.dot(v1) / (this.length() * v1.length());

        if (strings == null) {
            // Rounding can push the ratio just past -1 or 1, where Math.acos returns NaN, so it is
            // clamped first and a finite ratio yields an angle in 0..pi.
            if (d0 < -1.0D) {
                d0 = -1.0D;
            }

            if (d0 > 1.0D) {
                d0 = 1.0D;
            }
        } else if (!(d0 <= -1.0D)) {
            d0 = 1.0D;
        }

        return Math.acos(d0);
    }
}
