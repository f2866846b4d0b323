/*
 * Float 3D vector that adds length, dot and cross products, normalization and the angle between
 * vectors to the x, y and z fields of Vector3i, reading and writing them in place.
 */
import java.io.Serializable;

/**
 * A vector in 3D space with float components.
 */
public class Vector33 extends Vector3i
                  implements Serializable {
  
  public static final long serialVersionUID = -7031930069184524614L;

  public Vector33(float px, float py, float pz) {
    super(px, py, pz);
  }

  public Vector33(float[] parray) {
    super(parray);
  }

  public Vector33(Vector33 v) {
    super(v);
  }

  public Vector33(MutableVector3 v) {
    super(v);
  }
  
  public Vector33(Vector3i v) {
    super(v);
  }

  public Vector33(Vector34 q) {
    super(q);
  }
  
  public Vector33() {
    super();
  }
  
  public final float lengthSquared() {
    return x * x + y * y + z * z;
  }

  public final float length() {
    return (float) Math.sqrt(x * x + y * y + z * z);
  }

  /**
   * x and y are kept in locals and z uses only the inputs' x and y, so the result holds even when
   * v1 or v2 is this vector.
   */
  public final void cross(Vector33 v1, Vector33 v2) {
    float newX = ((v1.y * v2.z) - (v1.z * v2.y));
    float newY = ((v2.x * v1.z) - (v2.z * v1.x));
    z = ((v1.x * v2.y) - (v1.y * v2.x));
    x = newX;
    y = newY;
  }

  public final float dot(Vector33 v1) {
    return x*v1.x + y*v1.y + z*v1.z;
  }

  public final void normalizeFrom(Vector33 v1) {
    float norm = (float) (1.0 / Math.sqrt(v1.x * v1.x + v1.y * v1.y + v1.z * v1.z));
    x = v1.x * norm;
    y = v1.y * norm;
    z = v1.z * norm;
  }

  public final void normalize() {
    float norm = (float) (1.0 / Math.sqrt(x * x + y * y + z * z));
    x *= norm;
    y *= norm;
    z *= norm;
  }

  public final float angleTo(Vector33 bv) {
    double cosRatio = dot(bv) / (length() * bv.length());
    // Rounding can push the cosine a little past ±1, where acos gives NaN; the clamp keeps the
    // result in 0 to π radians.
    if(cosRatio < -1)
      cosRatio= -1;
    if(cosRatio > 1)
      cosRatio = 1;

    return (float)Math.acos(cosRatio);
  }
}
