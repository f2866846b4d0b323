/**
 * Renders item contexts through ParticleCloudRenderer; createModel delegates to createSingleStack,
 * which builds a stack of count 1 from the inherited model and the context's metadata.
 */
public class SingleItemFactory extends ParticleCloudRenderer<ItemContext>
{
    public SingleItemFactory(RenderManager renderManager, RenderDispatcher itemRenderer)
    {
        super(renderManager, Blocks2.thrownItem, itemRenderer);
    }

    public ItemStack createSingleStack(ItemContext item)
    {
        return new ItemStack(this.model, 1, item.getMetadata());
    }

    @Override
    public ItemStack createModel(ItemContext item)
    {
        return this.createSingleStack(item);
    }
}
