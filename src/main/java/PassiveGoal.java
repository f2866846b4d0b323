/**
 * BlockState2 built with the default shape and creative tab, whose getPolicy returns
 * defaultSource.
 */
public class PassiveGoal extends BlockState2 {

   public PassiveGoal() {
      super(ShapeOption.defaultShape);
      this.setCreativeTab(CreativeTabs.defaultTab);
   }

   @Override
   public ConfigSource getPolicy(DataContainer container) {
      return ConfigSource.defaultSource;
   }
}
