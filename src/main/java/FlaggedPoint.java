/**
 * An immutable point with x and y coordinates and a closed flag.
 */
public class FlaggedPoint {
  private final double xCoord;
  private final double yCoord;
  private final boolean closed;

  public FlaggedPoint(double xCoord, double yCoord, boolean closed) {
    this.xCoord = xCoord;
    this.yCoord = yCoord;
    this.closed = closed;
  }

  public double getXCoord() {
    return xCoord;
  }

  public double getYCoord() {
    return yCoord;
  }

  public boolean isClosed() {
    return closed;
  }
}
