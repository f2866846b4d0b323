/*
 * Describes a thin, full-height block with no collision that holds a sign tile entity, drops the
 * sign item and stores one of sixteen rotations in its metadata. getStateFromMeta and
 * getMetaFromState convert between that rotation and metadata. Placement and activation both defer
 * to the side-connection and tile-entity logic of the shown helpers.
 */
import java.util.Random;


public class WallSignBlock extends AbstractSideConnector {
    public WallSignBlock() {
        super(ShapeOption.WOOD);
        // A half width of 0.25 around the centre gives a box from 0.25 to 0.75 on x and z,
        // spanning the full height from 0 to 1.
        float halfWidth = 0.25F;
        setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 1.0F, 0.5F + halfWidth);
    }

    @Override
    public BoundingBox getCollisionBoundingBox(World2 world, BlockPos2 pos, DataContainer state) {
        // A null collision box lets entities move through the block, in line with isPassable
        // returning true.
        return null;
    }

    @Override
    public BoundingBox getSelectedBoundingBox(World2 world, BlockPos2 pos) {
        // Bounds are refreshed for this position first because the inherited selection box is
        // built from the current block bounds.
        setBlockBoundsBasedOnState(world, pos);
        return super.getSelectedBoundingBox(world, pos);
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isPassable(WorldAccess2 world, BlockPos2 pos) {
        return true;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean canSpawnInside() {
        return true;
    }

    @Override
    public TileEntity2 createNewTileEntity(World2 world, int meta) {
        return (TileEntity2)(Object)new TileEntitySign();
    }

    @Override
    public BlockType2 getItemDropped(DataContainer state, Random random, int fortune) {
        return Blocks2.SIGN;
    }

    @Override
    public BlockType2 getItem(World2 world, BlockPos2 pos) {
        return Blocks2.SIGN;
    }

    @Override
    public boolean onBlockActivated(World2 world, BlockPos2 pos, DataContainer state, Player2 player, Direction3 side, float deltaX, float deltaY, float deltaZ) {
        String[] flags = World2.getFlags();
        // On the remote side the click is reported as handled without looking up the tile entity.
        if (flags == null && world.isRemote) {
            return true;
        }

        TileEntity2 tileEntity = world.getTileEntity(pos);
        // Only a TileEntitySign at this position lets activation go on to the sign's own handler,
        // whose result is returned.
        boolean result = (Object) tileEntity instanceof TileEntitySign;
        if (flags != null) {
            return result;
        }

        if (result) {
            result = ((TileEntitySign)(Object)tileEntity).ai29dy(player);
        }

        return result;
    }

    @Override
    public boolean canPlaceBlockAt(World2 world, BlockPos2 pos) {
        String[] flags = World2.getFlags();
        boolean result = this.hasAnySideConnection(world, pos);
        if (flags != null) {
            return result;
        }

        // Placement is refused whenever any side connection exists; otherwise the parent class
        // decides.
        if (result) {
            return false;
        }

        return super.canPlaceBlockAt(world, pos);
    }

    @Override
    protected TypeOption createStateContainer() {
        return new TypeOption(this, RotationProperty.ROTATION);
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // Masking with 15 keeps the low four bits, so meta 18 gives rotation 2 and the value
        // always falls within 0 to 15.
        return this.getDefaultState().with(RotationProperty.ROTATION, meta & 15);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        // For metadata 0 to 15 this returns the same value getStateFromMeta was given, so the two
        // methods round-trip.
        return state.get(RotationProperty.ROTATION);
    }
}
