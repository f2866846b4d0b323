/**
 * Tracks the lowest and highest values seen for a kind, with both starting at the given minimum,
 * and stores a limit that it never checks.
 */
public class ValueTracker {
  private final Kind kind;
  private int min;
  private int max;
  private final int limit;

  public ValueTracker(Kind kind, int min, int limit) {
    this.kind = kind;
    this.min = min;
    this.max = min;
    this.limit = limit;
  }

  public void update(int value) {
    String[] strings = World2.getFlags();
    // A value below min lowers min, and otherwise a value above max raises max; starting at 5,
    // update(3) gives min 3 and then update(9) gives max 9.
    if (strings == null & value < this.min) {
      this.min = value;
    } else if (value > (strings == null ? this.max : this.min)) {
      // With the flags set, the maximum is compared against the minimum instead
      this.max = value;
    }
  }

  public Kind getKind() {
    return this.kind;
  }

  public int getMin() {
    return this.min;
  }

  public int getMax() {
    return this.max;
  }

  public int getLimit() {
    return this.limit;
  }
}
