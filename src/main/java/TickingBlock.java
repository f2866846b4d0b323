/*
 * Defines a slippery block, with slipperiness 0.98, that ticks randomly, has a normal drop count
 * of zero and gives no experience. When harvested through tick, it records a stat and adds
 * exhaustion. Under silk touch it then drops itself as a stack. In a hot world it is removed.
 * Otherwise it applies the fortune level and, when resting on a liquid or blocking material,
 * becomes HARVEST_RESULT. On a random tick, strong block light removes it in a hot world or turns
 * it into MELT_RESULT. A non-null world flags result skips the drop, removal and replacement
 * steps.
 */
import java.util.Random;

/**
 * A slippery block that melts in bright light and leaves a replacement block when harvested.
 */
public class TickingBlock extends PersistentGoal {

    public TickingBlock()
    {
        super(ShapeOption.TICKING, false);
        this.slipperiness = 0.98F;
        this.setTickRandomly(true);
        this.setCreativeTab(CreativeTabs2.DECORATIONS);
    }

    @Override
    public ActionType getMobilityFlag() {
        return ActionType.NORMAL;
    }

    @Override
    public void tick(World2 world, Player2 player, BlockPos2 pos, DataContainer state, TileEntity2 te) {
        player.triggerStat(CommandRegistry.BLOCK_HARVEST_STATS[BlockState2.indexOf(this)]);

        java.lang.String[] debugSignature = world.getFlags();
        boolean flag;
        player.addExhaustion(0.025F);

        if ((debugSignature == null) && (this.isActive() && EnchantmentHelper.hasSilkTouch(player))) {
            ItemStack2 itemstack = this.createStack(state);

            // createStack may return null, and then nothing is dropped.
            if (itemstack != null)
            {
                this.dropStack(world, pos, itemstack);
            }
        }
        else {
            flag = (debugSignature == null && world.provider.isHot());

            if (flag) {
                // A hot world clears the position with no replacement block and no fortune step.
                world.removeBlock(pos);
            }
            else {
                // with flags set, the silk-harvest check stands in for the fortune level
                int fortune = (debugSignature != null) ? (this.isActive() ? 1 : 0) : EnchantmentHelper.getFortune(player);
                this.applyLevel(world, pos, state, fortune);
                final ShapeOption materialBelow = world.getContainer(pos.down()).getStorage().getMaterial();
                boolean liquid = materialBelow.isLiquid();

                // Replacement happens only over a liquid or blocking material; over anything else
                // no block is set here.
                if ((debugSignature == null) && (liquid || materialBelow.isBlocking())) {
                    world.setBlock(pos, Blocks2.HARVEST_RESULT.getDefaultState());
                }
            }
        }
    }

    @Override
    public int getQuantityDropped(Random random) {
        // The normal drop count is zero, so the only drop shown is the silk-touch stack in tick.
        return 0;
    }

    @Override
    public void randomTick(World2 world, BlockPos2 pos, DataContainer state, Random random) {
        java.lang.String[] debugSignature = world.getFlags();
        boolean flag;
        int light = world.getLightFor(ChunkData.BLOCK, pos);
        // The block melts when block light exceeds 11 minus its brightness. With brightness 0, light
        // 12 or more melts it.
        if ((debugSignature == null) && (light > 11 - this.getBrightness())) {
            flag = world.provider.isHot();

            if (flag) {
                world.removeBlock(pos);
            }
            else {
                // Level 0 is passed here, where tick passes the fortune level, before the block is
                // swapped for MELT_RESULT.
                this.applyLevel(world, pos, world.getContainer(pos), 0);
                world.setBlock(pos, Blocks2.MELT_RESULT.getDefaultState());
            }
        }
    }

    @Override
    public int getExpDrop()
    {
        return 0;
    }
}
