
/**
 * Picks up a liquid source in front of the dispenser.
 */
public final class DispenserHandler extends ParticleEmitter {

    /**
     * This separate default emitter ejects the filled bucket when it cannot be stored back in the
     * dispenser.
     */
    private final ParticleEmitter fallback = new ParticleEmitter();

    @Override
    public ItemStack computeVelocity(BlockSource source, ItemStack stack) {
        World2 world = source.getWorld();
        BlockPos2 target = source.getBoundingBox().offset(EntityUtil.getOffset(source.getFacing()));
        DataContainer container = world.getBlockState(target);
        BlockState2 type = container.getStorage();
        ShapeOption containers = type.getMaterial();
        BlockType2 item;
        // only full source blocks (level 0) can be picked up
        if (ShapeOption.water.equals(containers) && type instanceof BaseBlock
                && (Integer) container.get(BaseBlock.LEVEL) == 0) {
            item = Blocks2.waterBucket;
        } else if (ShapeOption.lava.equals(containers) && type instanceof BaseBlock
                && (Integer) container.get(BaseBlock.LEVEL) == 0) {
            item = Blocks2.lavaBucket;
        } else {
            // Anything other than a level-0 water or lava block goes to the parent behaviour, and
            // the block and stack are left untouched.
            return super.computeVelocity(source, stack);
        }
        // The source block is removed before the stack is changed.
        world.setBlockToAir(target);
        // With one empty bucket, the count drops to 0 and the same stack becomes one filled
        // bucket. With three, the count drops to 2 and a filled bucket is added to the dispenser;
        // if addItemStack returns a negative value, the bucket is ejected through fallback.
        if (--stack.stackSize == 0) {
            stack.setItem(item);
            stack.stackSize = 1;
        } else if (((TileEntityDispenser) (Object) source.getCurrentItem()).addItemStack(new ItemStack(item)) < 0) {
            this.fallback.transform(source, new ItemStack(item));
        }
        return stack;
    }

}
