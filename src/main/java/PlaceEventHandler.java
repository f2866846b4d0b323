/**
 * Sets fire in front of the dispenser or ignites TNT there.
 */
public final class PlaceEventHandler extends ParticleEmitter {

    /**
     * Read by sendUpdate to choose its effect. It is set false only when the target is neither air
     * nor TNT, and it is never set back to true in this class.
     */
    private boolean playSound = true;

    @Override
    public ItemStack computeVelocity(BlockSource source, ItemStack stack) {
        World2 world = source.getWorld();
        BlockPos2 target = source.getBoundingBox().offset(EntityUtil.getOffset(source.getFacing()));
        if (world.isAirBlock(target)) {
            world.setBlockState(target, Blocks.fire.getDefaultState());
            // When attemptDamageItem returns true, the stack is emptied by setting its size to
            // zero.
            if (stack.attemptDamageItem(1, world.rand)) {
                stack.stackSize = 0;
            }
        } else {
            BlockState2 type = world.getBlockState(target).getStorage();
            if (type == Blocks.tnt) {
                // The destroy handler is called with a TNT state whose POWERED is true. The block
                // is then cleared to air.
                type.onBlockDestroyedByPlayer(world, target, Blocks.tnt.getDefaultState().with(BlockStateProperties.POWERED, Boolean.TRUE));
                world.setBlockToAir(target);
            } else {
                // Any other occupied block leaves the world and stack unchanged.
                this.playSound = false;
            }
        }
        return stack;
    }

    @Override
    public void sendUpdate(BlockSource source) {
        if (this.playSound) {
            source.getWorld().playAuxSFX(1000, source.getBoundingBox(), 0);
        } else {
            source.getWorld().playAuxSFX(1001, source.getBoundingBox(), 0);
        }

    }
}
