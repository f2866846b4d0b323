/**
 * Named, fixed-size inventory tied to a hopper block entity; clearing it empties the contents
 * first, then marks that hopper dirty.
 */
public class HopperInventory extends SimpleInventory {

   private final HopperBlockEntity hopper;

   public HopperInventory(HopperBlockEntity hopper, String name, boolean customName, int size) {
      super(name, customName, size);
      this.hopper = hopper;
   }

   @Override
   public void clear() {
      super.clear();
      this.hopper.markDirty(this);
   }
}
