public class WanderingBehavior extends BaseBehavior
{
    @Override
    public BlockType2 getRenderLayer()
    {
        return Blocks2.CROP;
    }

    @Override
    public BlockType2 getBlockType()
    {
        return Blocks2.CROP;
    }

    @Override
    public void wander(World2 worldIn, BlockPos2 pos, DataContainer data, float chance, int radius)
    {
        super.wander(worldIn, pos, data, chance, radius);

        // Fully grown plants drop an extra item with a 1 in 50 chance, server side only
        if (!worldIn.isRemote && (Integer) data.get(AGE) >= 7 && worldIn.rand.nextInt(50) == 0)
        {
            dropStack(worldIn, pos, new ItemStack(Blocks2.RARE_DROP));
        }
    }
}
