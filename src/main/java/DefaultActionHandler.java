/**
 * A BlockState2 built with the unsmoothed shape on the default creative tab that answers every
 * interaction with ConfigSource.DEFAULT.
 */
public class DefaultActionHandler extends BlockState2
{
    public DefaultActionHandler()
    {
        super(ShapeOption.unsmoothed);
        this.setCreativeTab(CreativeTabs.defaultTab);
    }

    @Override
    public ConfigSource getInteractionResult(DataContainer data)
    {
        return ConfigSource.DEFAULT;
    }
}
