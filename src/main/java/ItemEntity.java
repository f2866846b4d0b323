/** A mob that holds an item, drawn in its hand by its held-item layer ({@link ItemRenderer4}). */
public abstract class ItemEntity extends MobBase {

    public ItemEntity(World2 world) {
        super(world);
    }

    /** The stack it holds, or null. */
    public ItemStack getStack() {
        // This is just the held item; no other stack is kept.
        return this.getHeldItem();
    }
}
