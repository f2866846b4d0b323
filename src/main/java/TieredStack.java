/**
 * BaseButton that passes its numeric settings and display name to the superclass and also keeps a
 * ButtonStyle tier.
 */
public class TieredStack extends BaseButton {
   private final ButtonStyle tier;

   public TieredStack(int id, int maxStack, int weight, int traits, int stackLimit, ButtonStyle tier, String displayName) {
      super(id, maxStack, weight, traits, stackLimit, displayName);
      this.tier = tier;
   }

   public ButtonStyle getTier() {
      return this.tier;
   }
}
