/*
 * An ItemContainer that only hands back its constructor arguments: per-direction lists, the full
 * list, two flags, transforms and overrides. canStore is always false.
 */
import java.util.List;

public class ResourceSettings implements ItemContainer {
    public final List items;
    public final List itemsByType;
    public final boolean textured;
    public final boolean glowing;
    public final BaseLayer transforms;
    public final PoseTransforms overrides;

    public ResourceSettings(
        List list,
        List ItemList,
        boolean bl,
        boolean bl2,
        BaseLayer ItemList2,
        PoseTransforms ItemOverrides
    ) {
        this.items = list;
        this.itemsByType = ItemList;
        this.textured = bl;
        this.glowing = bl2;
        this.transforms = ItemList2;
        this.overrides = ItemOverrides;
    }

    @Override
    public List getItemsFor(Direction3 direction) {
        // Indexes by the direction's ordinal, so itemsByType needs an entry for each Direction3
        // constant or List.get throws IndexOutOfBoundsException.
        return (List) this.itemsByType.get(direction.ordinal());
    }

    @Override
    public List listAll() {
        return this.items;
    }

    @Override
    public boolean isEmpty() {
        // Returns the third constructor flag as is rather than inspecting the lists; isLocked
        // likewise returns the fourth.
        return this.textured;
    }

    @Override
    public boolean isLocked() {
        return this.glowing;
    }

    @Override
    public boolean canStore() {
        return false;
    }

    @Override
    public BaseLayer getItemList() {
        return this.transforms;
    }

    @Override
    public PoseTransforms getSlotMap() {
        return this.overrides;
    }
}
