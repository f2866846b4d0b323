/*
 * Block with no item drop and no pick result that creates a mob-spawner tile entity for itself,
 * renders with the NONE kind, is not opaque and pays out experience when broken.
 */
import java.util.Random;


public class BlockMobSpawner extends AbstractSideConnector{

    public BlockMobSpawner() {
        super(ShapeOption.unsmoothed);
    }

    @Override
    public TileEntity createSprite(World2 world, int meta) {
        // The cast through Object lets the spawner be returned as TileEntity however the two types
        // relate at compile time.
        return (TileEntity)(Object)new TileEntityMobSpawner();
    }

    @Override
    public BlockType2 getItemDropped(DataContainer state, Random rand, int fortune) {
        return null;
    }

    @Override
    public int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public void dropBlockAsItemWithChance(World2 worldIn, BlockPos2 pos, DataContainer state, float chance, int fortune) {
        super.dropBlockAsItemWithChance(worldIn, pos, state, chance, fortune);

        // Two independent draws of 0 to 14 added to 15 give 15 to 43 experience, weighted toward
        // the middle, for example 15 + 4 + 9 = 28.
        int i = 15 + worldIn.rand.nextInt(15) + worldIn.rand.nextInt(15);
        dropExperience(worldIn, pos, i);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public int getExpDrop() {
        return 3;
    }

    @Override
    public ActionType getRenderKind() {
        return ActionType.NONE;
    }

    @Override
    public BlockType2 getPickBlock(World2 world, BlockPos2 pos) {
        return null;
    }
}
