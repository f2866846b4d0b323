import org.lwjgl.util.vector.Matrix4f;

/**
 * A regular 4x4 Matrix which allows for construction by array.
 */
public class ArrayMatrix4f extends Matrix4f {

    /**
     * Value at index 4*i+j goes to mij. Fewer than 16 values throws
     * ArrayIndexOutOfBoundsException; values beyond 16 are ignored.
     */
    public ArrayMatrix4f(float[] collada) {
        m00 = collada[0];
        m01 = collada[1];
        m02 = collada[2];
        m03 = collada[3];
        m10 = collada[4];
        m11 = collada[5];
        m12 = collada[6];
        m13 = collada[7];
        m20 = collada[8];
        m21 = collada[9];
        m22 = collada[10];
        m23 = collada[11];
        m30 = collada[12];
        m31 = collada[13];
        m32 = collada[14];
        m33 = collada[15];
    }

    // Starts from the zero matrix instead of the identity.
    public ArrayMatrix4f() {
        m33 = 0.0F;
        m32 = 0.0F;
        m31 = 0.0F;
        m30 = 0.0F;
        m23 = 0.0F;
        m22 = 0.0F;
        m21 = 0.0F;
        m20 = 0.0F;
        m13 = 0.0F;
        m12 = 0.0F;
        m11 = 0.0F;
        m10 = 0.0F;
        m03 = 0.0F;
        m02 = 0.0F;
        m01 = 0.0F;
        m00 = 0.0F;
    }

}
