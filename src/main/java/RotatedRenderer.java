/**
 * Tints a block's item model by brightness, turns it 90 degrees about Y, then renders it.
 */
public class RotatedRenderer
{
    public void renderModel(BlockState2 block, float brightness)
    {
        GlStateManager.color(brightness, brightness, brightness, 1.0F);
        GlStateManager.rotate(90.0F, 0.0F, 1.0F, 0.0F);
        ItemRenderer.instance.renderItem(new ItemStack(block));
    }
}
