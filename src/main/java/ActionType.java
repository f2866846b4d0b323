/**
 * Block kinds by how they act: the four render layers a chunk is drawn in (in drawing order), how
 * a block reacts when a piston pushes it, and how its model is rendered.
 */
public enum ActionType {
    /**
     * The first four are declared in drawing order, so their ordinals follow it.
     */
    SOLID,
    CUTOUT_MIPPED,
    CUTOUT,
    TRANSLUCENT,
    /** Push reactions. */
    NORMAL,
    BLOCK,
    DESTROY,
    /** Render types. */
    NONE,
    DEFAULT,
    SLIPPERY;

    /** The four render layers under the names the buffer caches use. */
    public static final ActionType TYPE_A = SOLID;
    public static final ActionType TYPE_B = CUTOUT_MIPPED;
    public static final ActionType TYPE_C = CUTOUT;
    public static final ActionType TYPE_D = TRANSLUCENT;
}
