/**
 * Turns entity positions into path cells and gathers the neighbouring cells a step can reach. A
 * neighbour counts only if the whole sizeX by sizeY by sizeZ block box starting there consists of
 * CLEAR blocks read through owner, the cell is not closed, and it lies closer to the target than
 * maxDistance.
 */
public class GroundPathNavigator extends AbstractLayout
{
    @Override
    public void init(WorldAccess2 world, Entity3 entity)
    {
        super.init(world, entity);
    }

    @Override
    public void onReset()
    {
        super.onReset();
    }

    @Override
    public Cell2 createCell(Entity3 entity)
    {
        // Uses the bounding box's minimum corner and adds 0.5 to y before flooring, so minY 63.6
        // gives floor(64.1) = 64.
        return this.getCell(MathHelper.floor(entity.getBoundingBox().minX), MathHelper.floor(entity.getBoundingBox().minY + 0.5D), MathHelper.floor(entity.getBoundingBox().minZ));
    }

    @Override
    public Cell2 createCellAt(Entity3 entity, double x, double y, double z)
    {
        // Shifts the given centre back by half the entity width to reach the box corner, so x 10.0
        // with width 0.6 gives floor(9.7) = 9.
        return this.getCell(MathHelper.floor(x - entity.width / 2.0F), MathHelper.floor(y + 0.5D), MathHelper.floor(z - entity.width / 2.0F));
    }

    /**
     * Tries every Direction3 value, so options needs room for that many entries, and the return
     * value is how many leading slots were filled.
     */
    @Override
    public int selectCell(Cell2[] options, Entity3 entity, Cell2 current, Cell2 target, float maxDistance)
    {
        int count = 0;

        for (Direction3 direction : Direction3.values())
        {
            Cell2 point = this.getSafePoint(entity, current.x + direction.getOffsetX(), current.y + direction.getOffsetY(), current.z + direction.getOffsetZ());

            if (point != null && !point.closed && point.distanceTo(target) < maxDistance)
            {
                options[count++] = point;
            }
        }

        return count;
    }

    private Cell2 getSafePoint(Entity3 entity, int x, int y, int z)
    {
        int clearance = this.checkClearance(entity, x, y, z);
        return clearance == -1 ? this.getCell(x, y, z) : null;
    }

    // -1 when every block in the box at (x, y, z) matches Blocks2.CLEAR, 0 otherwise
    private int checkClearance(Entity3 entity, int x, int y, int z)
    {
        // One mutable position is reused for every block lookup.
        BlockPos2.Mutable pos = new BlockPos2.Mutable();

        for (int blockX = x; blockX < x + this.sizeX; ++blockX)
        {
            for (int blockY = y; blockY < y + this.sizeY; ++blockY)
            {
                for (int blockZ = z; blockZ < z + this.sizeZ; ++blockZ)
                {
                    BlockState2 state = this.owner.getBlock(pos.set(blockX, blockY, blockZ)).getState();

                    // The scan stops at the first block that is not CLEAR.
                    if (state.getBlock() != Blocks2.CLEAR)
                    {
                        return 0;
                    }
                }
            }
        }

        return -1;
    }
}
