/*
 * Serializable IntVector2 with no state of its own; each constructor passes its floats, array or
 * source vector straight to the matching superclass constructor.
 */
import java.io.Serializable;

public class FloatVector extends IntVector2 implements Serializable
{
    public static final long serialVersionUID = 7998248474800032487L;

    public FloatVector(float x, float y)
    {
        super(x, y);
    }

    public FloatVector(float[] values)
    {
        super(values);
    }

    public FloatVector(FloatVector other)
    {
        super(other);
    }

    public FloatVector(IntVector2 other)
    {
        super(other);
    }

    public FloatVector() {}
}
