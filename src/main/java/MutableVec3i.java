/*
 * Serializable Vec3i2 whose constructors all delegate to the parent. The version id is fixed so
 * that serialized forms stay compatible.
 */
import java.io.Serializable;

public class MutableVec3i extends Vec3i2 implements Serializable {

    public static final long serialVersionUID = 6149289077348153921L;

    public MutableVec3i(final int x, final int y, final int z) {
        super(x, y, z);
    }

    public MutableVec3i(final int[] values) {
        super(values);
    }

    public MutableVec3i(final Vec3i2 v) {
        super(v);
    }

    public MutableVec3i() {
        super();
    }
}
