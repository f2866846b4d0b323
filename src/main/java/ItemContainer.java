import java.util.List;

/**
 * A baked model: its faces (those culled against a neighbour per side, and the rest), how it is
 * lit and shown, its particle sprite and its display transforms.
 */
public interface ItemContainer {
    /** The faces hidden when the neighbour on that side is solid. */
    List getItemsFor(Direction3 side);

    /** The faces drawn whatever the neighbours. */
    List listAll();

    /** Whether the model is shaded with ambient occlusion. */
    boolean isEmpty();

    /** Whether the model is drawn in 3D in inventories. */
    boolean isLocked();

    /** Whether the model is drawn by its own renderer instead of from faces. */
    boolean canStore();

    /** The sprite of the model's particles. */
    BaseLayer getItemList();

    /**
     * The model's display transforms.
     */
    PoseTransforms getSlotMap();
}
