/**
 * flush clears the dirty flag on every call; if World2.lookup() returns null and the flag was set,
 * it first switches the brute to ALERT mode. The flagged value is only stored and returned.
 */
public class BruteFlagTracker extends ChangeTracker {

    private final Brute brute;
    private boolean flagged = false;

    public BruteFlagTracker(Brute brute) {
        super(brute);
        this.brute = brute;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flag) {
        flagged = flag;
    }

    @Override
    public void flush() {

        String[] flags = World2.lookup();
        if (flags == null) {
            if (!dirty) {
                return;
            }
            brute.setMode(Brute.Mode.ALERT);
        }

        dirty = false;
    }
}
