/**
 * A filled bucket: it holds a liquid block and empties it into the place it is used on (the water
 * and lava buckets; a dispenser empties them in front of it).
 */
public class DispensableItem extends BlockType2 {

    private final BlockState2 liquid;

    public DispensableItem(BlockState2 liquid) {
        this.liquid = liquid;
        // Stack size 1, so each filled bucket is its own item.
        this.setMaxStackSize(1);
    }

    /** Puts the liquid at the position when that is air or not solid; true when it did. */
    public boolean canDispense(World2 world, BlockPos2 pos) {
        // Air or any non-solid block is overwritten; only a solid block stops it.
        if (!world.isAirBlock(pos) && world.getBlockState(pos).getBlock().getMaterial().isSolid()) {
            return false;
        }
        world.setBlockState(pos, this.liquid.getDefaultState(), 3);
        return true;
    }
}
