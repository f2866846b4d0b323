/*
 * Stands in the world for a block that a piston is carrying. It cannot be placed, picked,
 * ray-traced or dropped as itself. Its bounds, box and drops come from the TileEntityPiston at its
 * position, which holds the carried state, the facing, the progress and whether it is extending.
 * getPistonAt is the shared lookup, and a missing tile entity leaves the bounds alone, gives a
 * null box and lets a server-side click clear the block. Metadata packs the facing index with the
 * value 8 for sticky.
 */
import java.util.Random;


public class PistonMovingBlock extends AbstractSideConnector {
    public static final FilteredEnumSet facing = PistonProperties.FACING;
    public static final EnumProperty type = PistonProperties.TYPE;

    public PistonMovingBlock() {
        super(ShapeOption.piston);
        // New instances start facing NORTH with the DEFAULT piston type, and the hardness is set
        // to -1.
        setDefaultState(this.getStateContainer().getBaseState().with(facing, Direction3.NORTH).with(type, PistonProperties.PistonType.DEFAULT));
        setHardness(-1.0F);
    }

    @Override
    public TileEntity createTileEntity(World2 world, int i) {
        // Returns null here; the piston tile entity is built through newTileEntity, which is given
        // the carried state, direction and flags.
        return null;
    }

    public static TileEntity newTileEntity(DataContainer data, Direction3 direction, boolean extending, boolean shouldHeadBeRendered) {
        // The cast through Object compiles even where TileEntityPiston is not statically known as
        // a TileEntity, but it is still checked at run time.
        return (TileEntity) (Object) new TileEntityPiston(data, direction, extending, shouldHeadBeRendered);
    }

    @Override
    public void breakBlock(World2 world, BlockPos2 blockpos, DataContainer data) {
        TileEntity tileentity = world.getTileEntity(blockpos);

        // A piston tile entity is cleared in place of the superclass's break handling, and any
        // other tile entity, or none, goes to super.
        if ((Object) tileentity instanceof TileEntityPiston) {
            ((TileEntityPiston) (Object) tileentity).clearPistonTileEntity();
        } else {
            super.breakBlock(world, blockpos, data);
        }

    }

    @Override
    public boolean canPlaceBlockAt(World2 world, BlockPos2 blockpos) {
        return false;
    }

    @Override
    public boolean canPlaceBlockOnSide(World2 world, BlockPos2 blockpos, Direction3 side) {
        return false;
    }

    @Override
    public void neighborChanged(World2 world, BlockPos2 blockpos, DataContainer data) {
        // Looks at the block one step opposite the facing and turns it to air only if it is a
        // BlockPistonExtension whose SHORT property is true.
        BlockPos2 blockpos1 = blockpos.offset(((Direction3) data.get(facing)).getOpposite());
        DataContainer neighbor = world.getBlock(blockpos1);
        if (neighbor.getStorage() instanceof BlockPistonExtension && (Boolean)neighbor.get(BlockPistonExtension.SHORT)) {
            world.setBlockToAir(blockpos1);
        }

    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean onBlockActivated(World2 world, BlockPos2 pos, DataContainer data, Player2 player, Direction3 side, float hitX, float hitY, float hitZ) {
        // Only the server side acts: a moving block with no tile entity is replaced by air and the
        // click counts as handled, and every other case returns false.
        if (!world.isRemote) {
            if (world.getTileEntity(pos) == null) {
                world.setBlockToAir(pos);
                return true;
            }
        }

        return false;
    }

    @Override
    public BlockType2 getItemDropped(DataContainer data, Random random, int fortune) {
        // The moving block never drops an item of its own; drops come from the carried state in
        // dropBlockAsItemWithChance.
        return null;
    }

    @Override
    public void dropBlockAsItemWithChance(World2 world, BlockPos2 pos, DataContainer data, float f, int j) {
        if (!world.isRemote) {
            // The lookup gives null when there is no tile entity or it is not a piston one, and
            // then nothing is dropped.
            TileEntityPiston tileentitypiston = this.getPistonAt(world, pos);

            if (tileentitypiston != null) {
                DataContainer pistonData = tileentitypiston.getPistonState();
                // No item is dropped for the moving block itself; the carried state drops its
                // items at this position instead.
                pistonData.getStorage().updateTick(world, pos, pistonData, 0);
            }

        }
    }

    @Override
    public HitResult collisionRayTrace(World2 world, BlockPos2 blockpos, Vec3 start, Vec3 end) {
        return null;
    }

    @Override
    public void onBlockDestroyed(World2 world, BlockPos2 pos, DataContainer data, BlockState2 state) {
        if (!world.isRemote) {
            world.getTileEntity(pos);
        }
    }

    @Override
    public BoundingBox getBoundingBox(World2 world, BlockPos2 pos, DataContainer data) {
        TileEntityPiston tileentitypiston = this.getPistonAt(world, pos);

        if (tileentitypiston == null) {
            return null;
        } else {
            // Progress is read at partial tick 0, and while extending it becomes the remaining
            // distance, so progress 0.25 gives an extension of 0.75 for getPistonBox.
            float f = tileentitypiston.getProgress(0.0F);
            if (tileentitypiston.isExtending()) {
                f = 1.0F - f;
            }

            return this.getPistonBox(world, pos, tileentitypiston.getPistonState(), f, tileentitypiston.getFacing());
        }
    }

    @Override
    public void setBlockBoundsBasedOnState(WorldAccess2 access, BlockPos2 pos) {
        TileEntityPiston tileentitypiston = this.getPistonAt(access, pos);

        if (tileentitypiston != null) {
            BlockState2 state = tileentitypiston.getPistonState().getStorage();
            // The carried state must differ from this block so the call below cannot come back
            // into this method, and states of the subclassedDefault material (air) are left with
            // their bounds unchanged.
            if (state != this && state.getShapeOption() != ShapeOption.subclassedDefault) {
                float f = tileentitypiston.getProgress(0.0F);
                if (tileentitypiston.isExtending()) {
                    f = 1.0F - f;
                }

                // The carried state sets its own bounds first, and they are copied below shifted
                // back along the facing by f.
                state.setBlockBoundsBasedOnState(access, pos);
                // Head and extension states keep their bounds unshifted.
                if (state == Blocks.PISTON_HEAD || state == Blocks.PISTON_EXTENSION) {
                    f = 0.0F;
                }

                Direction3 enumfacing = tileentitypiston.getFacing();
                // With a facing x component of 1 and f 0.75, both minX and maxX drop by 0.75, so
                // the whole box moves back against the facing; zero components leave that axis as
                // it is.
                this.minX = state.getMinX() - enumfacing.getX() * f;
                this.minY = state.getMinY() - enumfacing.getY() * f;
                this.minZ = state.getMinZ() - enumfacing.getZ() * f;
                this.maxX = state.getMaxX() - enumfacing.getX() * f;
                this.maxY = state.getMaxY() - enumfacing.getY() * f;
                this.maxZ = state.getMaxZ() - enumfacing.getZ() * f;
            }
        }
    }

    /**
     * Gets the BoundingBox of the piston. Args: world, pos, blockState, progress, direction
     */
    public BoundingBox getPistonBox(World2 world, BlockPos2 pos, DataContainer data, float extension, Direction3 enumfacing) {
        BlockState2 state = data.getStorage();
        // As in setBlockBoundsBasedOnState, a carried state equal to this block or with the
        // subclassedDefault material gives no box.
        if (state != this && state.getShapeOption() != ShapeOption.subclassedDefault) {
            // The carried state's own box is the base, and a null box from it is passed straight
            // through.
            BoundingBox axisalignedbb = state.getBoundingBox(world, pos, data);

            if (axisalignedbb == null) {
                return null;
            } else {
                double d0 = axisalignedbb.minX;
                double d1 = axisalignedbb.minY;
                double d2 = axisalignedbb.minZ;
                double d3 = axisalignedbb.maxX;
                double d4 = axisalignedbb.maxY;
                double d5 = axisalignedbb.maxZ;

                // Only one face per axis moves: for an x component of 1 and extension 0.75 maxX
                // drops by 0.75, and for -1 minX rises by 0.75, since subtracting -0.75 adds it.
                if (enumfacing.getX() < 0) {
                    d0 -= (double)((float)enumfacing.getX() * extension);
                } else {
                    d3 -= (double)((float)enumfacing.getX() * extension);
                }

                if (enumfacing.getY() < 0) {
                    d1 -= (double)((float)enumfacing.getY() * extension);
                } else {
                    d4 -= (double)((float)enumfacing.getY() * extension);
                }

                if (enumfacing.getZ() < 0) {
                    d2 -= (double)((float)enumfacing.getZ() * extension);
                } else {
                    d5 -= (double)((float)enumfacing.getZ() * extension);
                }

                return new BoundingBox(d0, d1, d2, d3, d4, d5);
            }
        } else {
            return null;
        }
    }

    /**
     * Get the TileEntity at the given position
     */
    private TileEntityPiston getPistonAt(WorldAccess2 access, BlockPos2 pos) {
        TileEntity tileentity = access.getTileEntity(pos);
        // Any tile entity that is not a TileEntityPiston, as well as none at all, yields null.
        return (Object) tileentity instanceof TileEntityPiston ? (TileEntityPiston) (Object) tileentity : null;
    }

    @Override
    public BlockType2 getPickBlock(World2 world, BlockPos2 pos) {
        return null;
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public DataContainer getStateFromMeta(int meta) {
        // Any meta with the 8 bit set, such as 13, gives STICKY, and the facing comes from
        // PistonProperties.getFacing with the same meta.
        return this.getDefaultState().with(facing, PistonProperties.getFacing(meta)).with(type, (meta & 8) > 0 ? PistonProperties.PistonType.STICKY : PistonProperties.PistonType.DEFAULT);
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(DataContainer data) {
        int l = 0;
        // Mirrors getStateFromMeta: the facing index ORed with 8 when sticky, so index 2 on a
        // sticky piston gives 10.
        l = l | ((Direction3) data.get(facing)).getIndex();

        if (data.get(type) == PistonProperties.PistonType.STICKY) {
            l |= 8;
        }

        return l;
    }

    @Override
    public SortableEntityList createBlockState() {
        // The state container is built from exactly these two properties, facing and type.
        return new SortableEntityList(this, new Describable[] {facing, type});
    }
}
