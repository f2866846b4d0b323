/**
 * Point with a center and an attached Rect region. distanceSquared returns the squared Euclidean
 * distance from a query point, which avoids a square root: center (1,1) to (4,5) gives 9+16=25.
 */
public class SpatialPoint {
  private Rect region;
  private float centerX, centerY;
  public SpatialPoint(float x, float y, Rect fixed) {
    centerX = x;
    centerY = y;
    region  = fixed;
  }
  public float distanceSquared(float x, float y)  {
    x -= centerX;
    y -= centerY;
    return x * x + y * y;
  }
  public float getCenterX() {
    return centerX;
  }
  public float getCenterY() {
    return centerY;
  }
  public Rect getRegion() {
    return region;
  }
}
