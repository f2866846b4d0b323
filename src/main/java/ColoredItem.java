/**
 * A styled button that keeps its own reference to the style it was built with and returns it from
 * getKind.
 */
public class ColoredItem extends StyledButton implements Handled {
   private ButtonStyle kind;

   public ColoredItem(int id, int xx, int yy, ButtonStyle kind, String label) {
      super(id, xx, yy, kind, label);
      this.kind = kind;
   }

   @Override
   public ButtonStyle getKind() {
      return this.kind;
   }
}
