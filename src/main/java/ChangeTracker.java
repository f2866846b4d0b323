/**
 * Keeps a dirty flag for one mob; flush passes the flag to the mob's applyDirty and then clears it
 * for the next round.
 */
public class ChangeTracker {
    private final Mob owner;
    public boolean dirty;

    public ChangeTracker(Mob mob) {
        this.owner = mob;
    }

    public void markDirty() {
        this.dirty = true;
    }

    /** Asks the owner to jump this tick. */
    public void jump() {
        this.markDirty();
    }

    public void flush() {
        this.owner.applyDirty(this.dirty);
        this.dirty = false;
    }
}
