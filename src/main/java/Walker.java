/**
 * A flat entity hung on the face of a wall block by a player's item ({@link MoveHandler}): it faces away from the
 * wall, spans its width in pixels along it and its height up it, and stays while the wall behind it is solid and no
 * other hanging entity overlaps it.
 */
public abstract class Walker extends HangingEntity {

    public Direction3 facing;

    public Walker(World2 world, BlockPos2 pos, Direction3 facing) {
        super(world, pos);
        this.onDataChanged(facing);
    }

    /** Turns it to face the side, against the wall face of its block, and fits its box. */
    @Override
    public void onDataChanged(Direction3 facing) {
        this.facing = facing;
        // Yaw turns a quarter turn for each step of the horizontal index.
        this.yaw = facing.horizontalIndex() * 90.0F;
        BlockPos2 pos = this.hangingPosition;
        // 0.46875 is 15/32 of a block, so the centre sits 1/32 from the wall-side face. With a
        // half-depth of 1/32, the back of the box lies on the block boundary.
        double x = pos.getX() + 0.5 - facing.getOffsetX() * 0.46875;
        double y = pos.getY() + 0.5;
        double z = pos.getZ() + 0.5 - facing.getOffsetZ() * 0.46875;
        this.setPosition(x, y, z);
        // Pixels over 32 is half the width in blocks at 16 pixels a block. A 32-pixel width gives
        // halfWidth 1.0, two blocks across.
        double halfWidth = this.getWidthPixels() / 32.0, halfHeight = this.getHeightPixels() / 32.0, halfDepth = 1.0 / 32.0;
        // The thin axis is the one facing points along. The other horizontal axis takes the width.
        double dx = facing.getOffsetX() == 0 ? halfWidth : halfDepth;
        double dz = facing.getOffsetZ() == 0 ? halfWidth : halfDepth;
        this.setBoundingBox(new BoundingBox(x - dx, y - halfHeight, z - dz, x + dx, y + halfHeight, z + dz));
    }

    @Override
    public float getYOffset() {
        return 0.0F;
    }

    /** Whether it may hang here: the wall block behind is solid and no other hanging entity is in its box. */
    public boolean advance() {
        if (!this.world.getBlockState(this.hangingPosition.offset(this.facing.getOpposite())).getStorage().getShape().isSolid()) {
            return false;
        }
        // Any hanging entity in the box blocks it. Other kinds of entity do not.
        for (Entity3 other : this.world.getEntitiesExcluding(this, this.getBoundingBox())) {
            if (other instanceof HangingEntity) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isHangingOnFence() {
        return this.advance();
    }

    /** Broken, it drops its item where it hung. */
    @Override
    public void onBroken(Entity3 breaker) {
        // The item drops at hangingPosition, the block it hangs in, not at the wall block.
        this.world.dropItem(this.hangingPosition, new ItemStack(this.getItem()));
    }

    protected abstract BlockType2 getItem();
}
