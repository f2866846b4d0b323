/**
 * Where an item model is shown, each with its own transform in PoseTransforms; HEAD has none of its
 * own and is drawn untransformed.
 */
public enum PoseSlot {
    /**
     * name() gives each constant's name, so renaming one changes any lookup by that name.
     */
    INITIAL,
    DEFAULT,
    LEFT,
    RIGHT,
    UPPER,
    LOWER,
    HEAD
}
