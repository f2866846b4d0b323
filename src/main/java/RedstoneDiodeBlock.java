/*
 * Models a flat, directional redstone component that copies the signal arriving from the block its
 * FACING value points at and repeats it, after a delay, as power in that same direction. A
 * neighbour change runs neighborChanged, which calls updateSignal. updateSignal compares the
 * powered flag with the input and, when they differ, schedules a tick. updateTick then writes the
 * state returned by getPoweredState or getUnpoweredState. Subclasses supply the delay and the
 * mapping between powered and unpowered states.
 */
import java.util.Random;

public abstract class RedstoneDiodeBlock
extends Block2 {
    /**
     * Fixed at construction. A change of power is made by writing a different state through
     * setBlockState, never by changing this field.
     */
    public final boolean powered;

    public RedstoneDiodeBlock(boolean powered) {
        super(ShapeOption.shortV8);
        this.powered = powered;
        // Bounds are 0.125 high, one eighth of a full block, covering the whole floor area.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(World2 world, BlockPos2 blockPos) {
        // A solid side must lie below. canBlockStay re-checks the same condition when a neighbour
        // changes.
        return World2.isSideSolid(world, blockPos.down()) && super.canPlaceBlockAt(world, blockPos);
    }

    public boolean canBlockStay(World2 world, BlockPos2 blockPos) {
        return World2.isSideSolid(world, blockPos.down());
    }

    /**
     * Random ticks are ignored, so state changes come only from scheduled updates.
     */
    @Override
    public void randomTick(World2 world, BlockPos2 blockPos, DataContainer blockState, Random random) {
    }

    @Override
    public void updateTick(World2 world, BlockPos2 blockPos, DataContainer blockState, Random random) {
        // A powered block with no input switches off. An unpowered block switches on whatever its
        // input. If the input is already gone, it schedules one more tick of getDelay length, so
        // even a brief pulse yields a full delayed pulse. A powered block that still has input is
        // left alone.
        if (!this.isProvidingPower(world, blockPos, blockState)) {
            boolean hasInput = this.hasPowerInput(world, blockPos, blockState);
            if (this.powered && !hasInput) {
                world.setBlockState(blockPos, this.getUnpoweredState(blockState), 2);
            } else if (!this.powered) {
                world.setBlockState(blockPos, this.getPoweredState(blockState), 2);
                if (!hasInput) {
                    world.scheduleUpdate(blockPos, this.getPoweredState(blockState).getStorage(), this.getDelay(blockState), -1);
                }
            }
        }
    }

    @Override
    public boolean canPlaceBlockOnSide(WorldAccess2 worldAccess, BlockPos2 blockPos, Direction3 direction) {
        // Rejects the two directions on the Y axis; only horizontal directions are accepted.
        return direction.getAxis() != Axis.Y;
    }

    /**
     * Ignores the state argument and reports the instance flag; subclasses can override it.
     */
    public boolean isPowered(DataContainer blockState) {
        return this.powered;
    }

    @Override
    public int getWeakPower(WorldAccess2 worldAccess, BlockPos2 blockPos, DataContainer blockState, Direction3 direction) {
        // Weak and strong power are identical, so both follow the FACING-only rule in
        // getStrongPower.
        return this.getStrongPower(worldAccess, blockPos, blockState, direction);
    }

    @Override
    public int getStrongPower(WorldAccess2 worldAccess, BlockPos2 blockPos, DataContainer blockState, Direction3 direction) {
        if (!this.isPowered(blockState)) {
            return 0;
        }
        // Only a query whose direction equals FACING receives getMaxPower (15 unless overridden);
        // every other direction gets 0.
        return blockState.get(FACING) == direction ? this.getMaxPower(worldAccess, blockPos, blockState) : 0;
    }

    @Override
    public void neighborChanged(World2 world, BlockPos2 blockPos, DataContainer blockState, BlockState2 block) {
        // Without support below, the block drops as an item, is removed, and notifies each
        // direction in Direction3. It then returns so that updateSignal never runs on a removed
        // block.
        if (!this.canBlockStay(world, blockPos)) {
            this.dropBlockAsItem(world, blockPos, blockState, 0);
            world.removeBlock(blockPos);
            for (Direction3 direction : Direction3.values()) {
                world.notifyBlock(blockPos.offset(direction), this);
            }
            return;
        }
        this.updateSignal(world, blockPos, blockState);
    }

    /**
     * Returns without scheduling when isProvidingPower is true, when input already matches the
     * powered flag, or when world.isBlockPowered(blockPos, this) reports true.
     */
    public void updateSignal(World2 world, BlockPos2 blockPos, DataContainer blockState) {
        int priority;
        if (this.isProvidingPower(world, blockPos, blockState)) {
            return;
        }
        boolean hasInput = this.hasPowerInput(world, blockPos, blockState);
        if (this.powered == hasInput) {
            return;
        }
        if (world.isBlockPowered(blockPos, this)) {
            return;
        }
        // a diode facing another diode gets the highest update priority
        priority = -1;
        // Scheduling priority depends on the neighbour behind: -3 when feedsDiode holds, -2
        // when a powered diode is switching off, otherwise -1.
        if (this.feedsDiode(world, blockPos, blockState)) {
            priority = -3;
        } else if (this.powered) {
            priority = -2;
        }
        // Uses getDelayFromState, while the follow-up tick in updateTick uses getDelay. The two
        // agree unless a subclass overrides getDelay.
        world.scheduleUpdate(blockPos, this, this.getDelayFromState(blockState), priority);
    }

    public boolean isProvidingPower(WorldAccess2 worldAccess, BlockPos2 blockPos, DataContainer blockState) {
        return false;
    }

    public boolean hasPowerInput(World2 world, BlockPos2 blockPos, DataContainer blockState) {
        return (this.getInputPower(world, blockPos, blockState) > 0 ? 1 : 0) != 0;
    }

    /**
     * If getRedstonePower reaches 15 or more, it is returned at once and the wire lookup is
     * skipped. Otherwise a redstone wire at the input position adds its POWER property, and the
     * larger value wins. For example, a redstone power of 0 next to a wire with POWER 7 gives 7.
     */
    public int getInputPower(World2 world, BlockPos2 blockPos, DataContainer blockState) {
        Direction3 direction = (Direction3)blockState.get(FACING);
        BlockPos2 inputPos = blockPos.offset(direction);
        int power = world.getRedstonePower(inputPos, direction);
        if (power >= 15) {
            return power;
        }
        DataContainer inputState = world.getBlock(inputPos);
        int wirePower = 0;
        if (inputState.getStorage() == Blocks.REDSTONE_WIRE) {
            wirePower = inputState.get(RedstoneWireBlock.POWER);
        }
        return Math.max(power, wirePower);
    }

    /**
     * Reads the two horizontal neighbours rotated left and right of FACING and returns the
     * stronger of the two.
     */
    public int getMaxSidePower(WorldAccess2 worldAccess, BlockPos2 blockPos, DataContainer blockState) {
        Direction3 direction = (Direction3)blockState.get(FACING);
        Direction3 ccwSide = direction.rotateCCW();
        Direction3 cwSide = direction.rotateCW();
        return Math.max(this.getPowerFrom(worldAccess, blockPos.offset(ccwSide), ccwSide), this.getPowerFrom(worldAccess, blockPos.offset(cwSide), cwSide));
    }

    /**
     * Blocks rejected by canConnectTo contribute 0. Wire reports its POWER property, and any other
     * connectable block is asked through getPower.
     */
    public int getPowerFrom(WorldAccess2 worldAccess, BlockPos2 blockPos, Direction3 direction) {
        DataContainer blockState = worldAccess.getBlock(blockPos);
        BlockState2 block = blockState.getStorage();
        if (this.canConnectTo(block)) {
            if (block == Blocks.REDSTONE_WIRE) {
                return blockState.get(RedstoneWireBlock.POWER);
            }
            return worldAccess.getPower(blockPos, direction);
        }
        return 0;
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public DataContainer onBlockPlaced(World2 world, BlockPos2 blockPos, Direction3 direction, float hitX, float hitY, float hitZ, int meta, Entity2 placer) {
        // The new block faces opposite to the placer's horizontal facing.
        return this.getDefaultState().with(FACING, placer.getHorizontalFacing().getOpposite());
    }

    @Override
    public void onBlockPlacedBy(World2 world, BlockPos2 blockPos, DataContainer blockState, Entity2 livingEntity, ItemStack itemStack) {
        // If input is already present at placement, block event 1 is queued at this position.
        if (this.hasPowerInput(world, blockPos, blockState)) {
            world.addBlockEvent(blockPos, this, 1);
        }
    }

    @Override
    public void onNeighborChange(World2 world, BlockPos2 blockPos, DataContainer blockState) {
        this.notifyNeighbors(world, blockPos, blockState);
    }

    /**
     * The output position is opposite FACING. Offsetting that position by FACING gives this block
     * again, so the exception keeps the diode from notifying itself.
     */
    public void notifyNeighbors(World2 world, BlockPos2 blockPos, DataContainer blockState) {
        Direction3 direction = (Direction3)blockState.get(FACING);
        BlockPos2 outputPos = blockPos.offset(direction.getOpposite());
        world.notifyBlockOfStateChange(outputPos, this);
        world.notifyNeighborsOfStateExcept(outputPos, this, direction);
    }

    @Override
    public void breakBlock(World2 world, BlockPos2 blockPos, DataContainer blockState) {
        // Only a powered block notifies its neighbours on removal, since an unpowered one emitted
        // nothing they could lose.
        if (this.powered) {
            for (Direction3 direction : Direction3.values()) {
                world.notifyBlock(blockPos.offset(direction), this);
            }
        }
        super.breakBlock(world, blockPos, blockState);
    }

    @Override
    public boolean hasComparatorInputOverride() {
        return false;
    }

    public boolean canConnectTo(BlockState2 block) {
        return block.canProvidePower();
    }

    public int getMaxPower(WorldAccess2 worldAccess, BlockPos2 blockPos, DataContainer blockState) {
        return 15;
    }

    /**
     * Matches either the powered or the unpowered variant of REPEATER or COMPARATOR.
     */
    public static boolean isDiode(BlockState2 block) {
        if (Blocks.REPEATER.isSameDiode(block) || Blocks.COMPARATOR.isSameDiode(block)) {
            return true;
        }
        return false;
    }

    public boolean isSameDiode(BlockState2 block) {
        // Compares against the storage of both the powered and the unpowered default states, so
        // either variant counts as the same diode.
        if (block == this.getPoweredState(this.getDefaultState()).getStorage() || block == this.getUnpoweredState(this.getDefaultState()).getStorage()) {
            return true;
        }
        return false;
    }

    /**
     * Checks the diode on the output side. Its FACING must differ from the outward direction d.
     * For example, with FACING north and d south, a diode to the south facing north reads its
     * input from this block and gives true. One facing south reads from further away and gives
     * false.
     */
    public boolean feedsDiode(World2 world, BlockPos2 blockPos, DataContainer blockState) {
        Direction3 direction = ((Direction3)blockState.get(FACING)).getOpposite();
        BlockPos2 outputPos = blockPos.offset(direction);
        DataContainer outputState = world.getBlock(outputPos);
        if (RedstoneDiodeBlock.isDiode(outputState.getStorage())) {
            return outputState.get(FACING) != direction;
        }
        return false;
    }

    public int getDelay(DataContainer blockState) {
        return this.getDelayFromState(blockState);
    }

    /**
     * The value is passed to scheduleUpdate as the wait before the tick fires.
     */
    public abstract int getDelayFromState(DataContainer blockState);

    /**
     * isSameDiode calls these on the default state, so they must accept any state of this block.
     */
    public abstract DataContainer getPoweredState(DataContainer blockState);

    public abstract DataContainer getUnpoweredState(DataContainer blockState);

    @Override
    public boolean isAssociatedBlock(BlockState2 block) {
        return this.isSameDiode(block);
    }

    @Override
    public ActionType getMobilityFlag() {
        return ActionType.BLOCK;
    }
}
