import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.geom.Rectangle;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class ScreenBase extends EmptyListener {
    private static ScreenBase current = null;
    public Display2 level;
    public Set listeners;
    private boolean running;
    public Input scheduler;

    public ScreenBase(Display2 display) {
        running = false;
        level = display;
        listeners = new HashSet();
        scheduler = display.getDisplayMode();
        scheduler.addPrimaryListener(this);
        // setLocation runs inside this constructor, before any subclass fields are initialised.
        setLocation(0, 0);
    }

    public void addListener(ActionHandler2 handler) {
        listeners.add(handler);
    }

    public void removeListener(ActionHandler2 handler) {
        listeners.remove(handler);
    }

    public void notifyListeners() {
        // Every element of the raw set must be an ActionHandler2, or the cast fails.
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((ActionHandler2)iterator.next()).handleAction(this))
            ;
    }

    public abstract void drawBackground(Display2 display, Graphics renderer);

    public abstract void setLocation(int x, int y);

    public abstract int getLeft();

    public abstract int getTop();

    public abstract int getWidth();

    public abstract int getHeight();

    // Only one instance is active at a time; activating one deactivates the previous one
    public void setActive(boolean flag) {
        if (flag) {
            // The previous screen's call clears current, which is then set to this.
            if (current != null)
                current.setActive(false);
            current = this;
        }
        // Deactivating a screen that is not current leaves current unchanged.
        if (current == this && !flag)
            current = null;
        running = flag;
    }

    public boolean isActive() {
        return running;
    }

    public void flushScheduler() {
        scheduler.consumeEvent();
    }

    public void markChunkDirty(int i, int j, int k) {
        // The screen is active exactly when Rectangle.contains holds for j, k against its bounds. i is
        // not used.
        setActive(Rectangle.contains(j, k, getLeft(), getTop(), getWidth(), getHeight()));
    }
}
