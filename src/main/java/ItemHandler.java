/**
 * An Inventory that also decides, per slot and Direction3 side, which stacks may enter or leave.
 */
public interface ItemHandler extends Inventory {

    int[] getSlotsForFace(Direction3 side);

    boolean canInsertItem(int index, ItemStack itemStackIn, Direction3 direction);

    boolean canExtractItem(int index, ItemStack stack, Direction3 direction);
}
