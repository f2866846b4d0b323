/**
 * A BaseStack that also carries a fixed StackTier, set at construction.
 */
public class TieredStack extends BaseStack {
   private final StackTier tier;

   public TieredStack(int id, int maxStack, int weight, int traits, int stackLimit, StackTier tier, String displayName) {
      super(id, maxStack, weight, traits, stackLimit, displayName);
      this.tier = tier;
   }

   public StackTier getTier() {
      return this.tier;
   }
}
