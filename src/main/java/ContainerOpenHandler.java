/**
 * Applies bone meal to the block in front of the dispenser.
 */
public final class ContainerOpenHandler extends ParticleEmitter {

    /**
     * Read by sendUpdate to choose between its two aux effects. It is set false when bone meal
     * fails to apply and is never set back to true in this class, so it stays false for later
     * dispenses by this instance.
     */
    private boolean playEvent = true;

    @Override
    public ItemStack computeVelocity(BlockSource source, ItemStack stack) {
        // Only stacks whose metadata maps to WHITE are handled here; any other metadata falls
        // through to the parent's behaviour.
        if (ConfigValue3.WHITE == ConfigValue3.byDyeDamage(stack.getMetadata())) {
            World2 world = source.getWorld();
            BlockPos2 pos = source.getBoundingBox().offset(EntityUtil.getOffset(source.getFacing()));
            if (DyeItem.applyBonemeal(stack, world, pos)) {
                // The effect is played only when the world is not remote.
                if (!world.isRemote) {
                    world.playAuxSFX(2005, pos, 0);
                }
                return stack;
            }
            // The stack is returned unchanged, and the flag switches sendUpdate to its other
            // effect.
            this.playEvent = false;
            return stack;
        } else {
            return super.computeVelocity(source, stack);
        }
    }

    @Override
    public void sendUpdate(BlockSource source) {
        if (this.playEvent) {
            source.getWorld().playAuxSFX(1000, source.getBoundingBox(), 0);
        } else {
            source.getWorld().playAuxSFX(1001, source.getBoundingBox(), 0);
        }
    }
}
