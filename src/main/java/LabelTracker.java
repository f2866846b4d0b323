/*
 * Labels that join a shared copy-on-write registry when built and leave it through repeated
 * dispose ticks; color defaults to opaque gray (200, 200, 200).
 */
import java.awt.Color;
import java.util.concurrent.CopyOnWriteArrayList;

public class LabelTracker
{
  public static CopyOnWriteArrayList registry = new CopyOnWriteArrayList();

  public int refs = 0;
  public int count = 0;

  public String label;
  public int color = new Color(200, 200, 200).getRGB();

  public LabelTracker(String label)
  {
    this.label = label;
    registry.add(this);
  }

  public LabelTracker(String label, int color) {
    this.label = label;
    registry.add(this);

    this.color = color;
  }

  // One tick: grow refs up to the label's measure, count on to 300,
  // shrink refs back to zero, then unregister
  public void dispose() {
    String[] arrayOfString = World2.getFlags();
    // While flags are set only count moves, up to 200, so the label stays registered.
    if (arrayOfString != null) {
      if (this.count < 200)
        this.count += 1;
      return;
    }

    // Example: a label measuring 50 takes 50 ticks to raise refs, 300 to count to 300, 50 to lower
    // refs and one more to unregister, 401 in all.
    if ((this.count < 200) && (this.refs < TextMetrics.instance.measure(this.label))) {
      this.refs += 1;
      return;
    }

    if (this.count < 300) {
      this.count += 1;
      return;
    }

    if (this.refs > 0) {
      this.refs -= 1;
      return;
    }

    registry.remove(this);
  }
}
