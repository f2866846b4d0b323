/**
 * Holds a slot number and a position together with a level capped at 10 and
 * a progress value.
 */
public class ProgressTracker {
    private final int slot;
    private final BlockPos2 owner;
    private int level;
    private int progress;

    public ProgressTracker(int slot, BlockPos2 owner) {
        this.slot = slot;
        this.owner = owner;
    }

    public BlockPos2 getOwner() {
        return this.owner;
    }

    public void setLevel(int level) {
        // Values above 10 are stored as 10, so 15 becomes 10; lower values, including negatives,
        // are kept as given.
        this.level = level > 10 ? 10 : level;
    }

    public int getLevel() {
        return this.level;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return this.progress;
    }
}
