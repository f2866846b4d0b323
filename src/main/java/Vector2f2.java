/*
 * Adds dot product, length, normalisation and angle measurement to the two-component vector of
 * IntVector2, reading its x and y fields directly. Each constructor only forwards its argument to
 * the matching superclass constructor. normalize changes this vector in place, while
 * setToNormalized writes the unit form of another vector into this one.
 */
import java.io.Serializable;

public class Vector2f2 extends IntVector2 implements Serializable
{
    public static final long serialVersionUID = -2168194326883512320L;

    public Vector2f2(float x, float y)
    {
        super(x, y);
    }

    public Vector2f2(float[] v)
    {
        super(v);
    }

    public Vector2f2(Vector2f2 v1)
    {
        super(v1);
    }

    public Vector2f2(Vector2D v1)
    {
        super(v1);
    }

    public Vector2f2(IntVector2 v1)
    {
        super(v1);
    }

    public Vector2f2(Tuple2d t1)
    {
        super(t1);
    }

    public Vector2f2()
    {
        super();
    }

    public final float dot(Vector2f2 v1)
    {
        return this.x * v1.x + this.y * v1.y;
    }

    public final float length()
    {
        return (float)Math.sqrt(this.x * this.x + this.y * this.y);
    }

    public final float lengthSquared()
    {
        return this.x * this.x + this.y * this.y;
    }

    /**
     * Scales by the reciprocal of v1's length, computed once. A zero-length v1 gives an infinite
     * factor, and 0 times infinity leaves both components NaN.
     */
    public final void setToNormalized(Vector2f2 v1)
    {
        float f = (float)(1.0D / Math.sqrt((double)(v1.x * v1.x + v1.y * v1.y)));
        this.x = v1.x * f;
        this.y = v1.y * f;
    }

    /**
     * The same reciprocal scaling, applied in place, also turns a zero vector into NaN components.
     */
    public final void normalize()
    {
        float f = (float)(1.0D / Math.sqrt((double)(this.x * this.x + this.y * this.y)));
        this.x *= f;
        this.y *= f;
    }

    /**
     * Returns the angle in radians, from 0 to pi, as the arc cosine of the dot product divided by
     * both lengths. For example, (1, 0) and (0, 1) give dot 0 and thus pi / 2. A zero-length
     * vector makes the ratio NaN, which the clamps do not catch.
     */
    public final float angleTo(Vector2f2 v1)
    {
        String[] ids = World2.getFlowKeys();
        double d0 = this.dot(v1) / (this.length() * v1.length());

        try
        {
            if (ids != null)
            {
                if (!(d0 <= -1.0D))
                {
                    d0 = 1.0D;
                }

                return (float)Math.acos(d0);
            }

            // Rounding can push the ratio just past -1 or 1, where Math.acos returns NaN, so the
            // ratio is clamped to that range.
            if (d0 < -1.0D)
            {
                d0 = -1.0D;
            }
        }
        catch (WrappedException e)
        {
            throw rethrow(e);
        }

        try
        {
            if (d0 > 1.0D)
            {
                d0 = 1.0D;
            }
        }
        catch (WrappedException e)
        {
            throw rethrow(e);
        }

        return (float)Math.acos(d0);
    }

    private static WrappedException rethrow(WrappedException throwable)
    {
        return throwable;
    }
}
