/**
 * Data saved with the world under a name; marked dirty when it changed since the last save.
 */
public class SaveData {
    public final String name;
    /**
     * This starts false. markDirty never clears it; only setDirty(false) does.
     */
    private boolean dirty;

    public SaveData(String name) {
        this.name = name;
    }

    public void markDirty() {
        this.dirty = true;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
