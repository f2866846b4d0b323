/**
 * Contract for objects that expose a bounds value plus width, height and depth.
 */
public interface Bounded {
  public Tagged3  getBounds();
  int getWidth();
  int getHeight();
  int getDepth();
}
