/**
 * Places the contents of the dispensed item in front of the dispenser.
 */
public final class ItemUseHandler extends ParticleEmitter {

    /**
     * This default emitter receives the untouched stack when the contents cannot be placed.
     */
    private final ParticleEmitter delegate = new ParticleEmitter();

    @Override
    public ItemStack computeVelocity(BlockSource source, ItemStack stack) {
        // The cast requires every item routed here to be a DispensableItem; any other item throws
        // ClassCastException.
        DispensableItem item = (DispensableItem) stack.getItem();
        BlockPos2 target = source.getBoundingBox().offset(EntityUtil.getOffset(source.getFacing()));
        if (item.canDispense(source.getWorld(), target)) {
            // On success the stack becomes a single empty bucket, whatever its previous size.
            stack.setItem(Blocks2.bucket);
            stack.stackSize = 1;
            return stack;
        } else {
            return this.delegate.transform(source, stack);
        }
    }
}
