
/**
 * Steers a mob toward chosen blocks during daytime while keeping the mob's chest-open flag in step
 * with where it stands. Door opening on the navigator is turned off when the task starts and again
 * on every tick. Each tick sets the flag when the mob is near a chest and clears it otherwise, and
 * ending the task clears it too. shouldMoveTo accepts a position only with air above it, and then
 * only for an unused chest, the always-target block, or a typed chest whose chest type is not
 * IGNORED.
 */
public class ChestSeekingGoal extends BlockSeekingGoal
{
    private final MobEntity creature;

    public ChestSeekingGoal(final MobEntity creatureIn, final double speedIn)
    {
        super(creatureIn, speedIn, 8);
        this.creature = creatureIn;
    }

    @Override
    public boolean shouldExecute()
    {
        // The parent check runs only when both time tests pass, because && short-circuits.
        return this.creature.isDaytime() && !this.creature.isNight() && super.shouldExecute();
    }

    @Override
    public boolean shouldContinueExecuting()
    {
        return super.shouldContinueExecuting();
    }

    @Override
    public void startExecuting()
    {
        super.startExecuting();
        this.creature.getNavigator().setCanOpenDoors(false);
    }

    @Override
    public void resetTask()
    {
        super.resetTask();
        this.creature.setChestOpen(false);
    }

    @Override
    public void updateTask()
    {
        super.updateTask();
        // Reapplied after the parent tick so the setting holds on every tick.
        this.creature.getNavigator().setCanOpenDoors(false);

        if (this.isNearChest())
        {
            // at night the chest state is left untouched
            if (!this.creature.isNight())
            {
                this.creature.setChestOpen(true);
            }
        }
        else
        {
            // Leaving a chest's range clears the flag whatever the time of day.
            this.creature.setChestOpen(false);
        }
    }

    @Override
    public boolean shouldMoveTo(final World2 worldIn, final BlockPos2 pos)
    {
        if (worldIn.isAirBlock(pos.up()))
        {
        	DataContainer blockstate = worldIn.getBlockState(pos);
        	BlockState2 block = blockstate.getStorage();
            if (block == Blocks.CHEST)
            {
                BlockEntity tileentity = worldIn.getTileEntity(pos);
                if ((Object) tileentity instanceof TileEntityChest)
                {
                    // only chests that nobody is currently using
                    int i = ((TileEntityChest) (Object) tileentity).numPlayersUsing;
                    // Zero players using the chest accepts it; one or more rejects it.
                    return i < 1;
                }
                else
                {
                    return false;
                }
            }
            else if (block == Blocks.ALWAYS_TARGET_BLOCK)
            {
                return true;
            }
            else
            {
                // Any block other than the three handled kinds is rejected.
                return block == Blocks.TYPED_CHEST ? blockstate.get(BlockStateProperties.CHEST_TYPE) != BlockStateProperties.ChestType.IGNORED : false;
            }
        }
        else
        {
            return false;
        }
    }
}
