/**
 * The kinds of raw fish, by item metadata; some can be cooked.
 */
public enum Shade {
    /**
     * The metadata equals the declaration position, 0 to 3; only cod and salmon can be cooked.
     */
    COD(0, true), SALMON(1, true), CLOWNFISH(2, false), PUFFERFISH(3, false);

    private final int metadata;
    private final boolean cookable;

    Shade(int metadata, boolean cookable) {
        this.metadata = metadata;
        this.cookable = cookable;
    }

    public int getMetadata() {
        return this.metadata;
    }

    public boolean canCook() {
        return this.cookable;
    }
}
