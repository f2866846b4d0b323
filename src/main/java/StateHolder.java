/**
 * A player's count of one statistic, with the data kept beside it.
 */
public class StateHolder {
    private int level;
    /**
     * Null until setHolder is called; set apart from the level.
     */
    private BlockState holder;

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public BlockState getHolder() {
        return this.holder;
    }

    public void setHolder(BlockState holder) {
        this.holder = holder;
    }
}
