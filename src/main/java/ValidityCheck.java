/**
 * Container holding a ColorUtil reference that refuses interaction with every player.
 */
public class ValidityCheck extends Container2 {
   public final ColorUtil outer;

   public ValidityCheck(ColorUtil o) {
      this.outer = o;
   }

   @Override
   public boolean canInteractWith(Player2 playerIn) {
      return false;
   }
}
