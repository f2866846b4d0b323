/**
 * Filter whose matches check returns true for every item stack, so no stack is ever rejected.
 */
public class AcceptAllFilter extends BlockType2 {
   @Override
   public boolean matches(ItemStack stack) {
      return true;
   }
}
