/**
 * What a dispenser does with a stack of one item kind: it gets the dispenser and the stack, and gives
 * what stays in the dispenser's slot.
 */
public interface PacketTransformer {

    /**
     * The returned stack is what stays in the slot after dispensing.
     */
    ItemStack transform(BlockSource source, ItemStack stack);
}
