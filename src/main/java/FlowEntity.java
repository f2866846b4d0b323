/**
 * A falling block (sand, gravel): takes its block out of the world, falls under gravity and, where
 * the block below can't be fallen through, sets its block down again (or drops it as an item when
 * that spot can't take it).
 */
public class FlowEntity extends Entity3 {
    private final DataContainer state;

    public FlowEntity(World2 world, double x, double y, double z, DataContainer state) {
        super(world);
        this.state = state;
        this.setSize(0.98F, 0.98F);
        this.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
    }

    public DataContainer getContainer() {
        return this.state;
    }

    public DataContainer getState() {
        return this.state;
    }

    @Override
    public void onUpdate() {
        BlockState2 block = this.state.getStorage();
        int x = (int) Math.floor(this.posX);
        int z = (int) Math.floor(this.posZ);
        int top = (int) Math.floor(this.posY);
        // Only on the first tick, and only while that spot still holds this exact state, is the
        // block taken out of the world.
        if (this.ticksExisted == 0 && this.world.getBlockState(new BlockPos2(x, top, z)) == this.state) {
            this.world.setBlockToAir(new BlockPos2(x, top, z));
        }
        // Gravity of 0.04 per tick is added before the cells ahead are checked.
        this.motionY -= 0.04;
        double nextY = this.posY + this.motionY;
        // Every cell passed on the way down is checked, so a fast fall can't pass through a block.
        for (int y = top - 1; y >= Math.floor(nextY); --y) {
            BlockPos2 below = new BlockPos2(x, y, z);
            // Below y 0, or at a cell without flow, the fall ends and the entity lands in the cell
            // above.
            if (y < 0 || !FluidFlowBlock.hasFlowAt(this.world, below)) {
                this.land(below.up(), block);
                return;
            }
        }
        // Reached only when every cell down to nextY has flow; the superclass then moves the
        // entity.
        super.onUpdate();
    }

    private void land(BlockPos2 pos, BlockState2 block) {
        // The entity dies whether the block is set down or dropped.
        this.setDead();
        // The block is set down only above y 0, where placement is allowed and setBlockState
        // succeeds. Otherwise it drops as an item at pos.
        if (pos.getY() > 0 && this.world.canPlaceBlock(block, pos, true, Direction3.UP, this, null)
                && this.world.setBlockState(pos, this.state, 3)) {
            if (block instanceof FluidFlowBlock) {
                ((FluidFlowBlock) block).onFlowChanged(this.world, pos);
            }
        } else {
            block.dropBlockAsItem(this.world, pos, this.state, 0);
        }
    }
}
