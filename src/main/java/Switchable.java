/**
 * isActive defers to checkActive; the hooks do nothing by default and canTrigger is always true.
 */
public abstract class Switchable {
    private int level;
    /** Whether the goal should start: by default {@link #shouldExecute()}, the name some goals use. */
    public boolean checkActive() {
        return this.shouldExecute();
    }
    public boolean shouldExecute() {
        return false;
    }
    public boolean isActive() {
        return checkActive();
    }
    public boolean canTrigger() {
        return true;
    }
    public void onActivate() {};
    public void onDeactivate() {};
    public void onTick() {};
    public void setLevel(int level) {
        this.level = level;
    }
    public int getLevel() {
        return this.level;
    }
}
