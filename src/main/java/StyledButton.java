/**
 * Button with an optional ButtonStyle: the style-taking constructor fixes the size at 150 by 20,
 * the sized constructor leaves style null, and the shortest passes a null style.
 */
public class StyledButton extends BaseButton {

   private final ButtonStyle style;


   public StyledButton(int id, int x, int y, String text) {
      this(id, x, y, null, text);
   }

   public StyledButton(int id, int x, int y, int width, int height, String text) {
      super(id, x, y, width, height, text);
      this.style = null;
   }

   public StyledButton(int id, int x, int y, ButtonStyle style, String text) {
      super(id, x, y, 150, 20, text);
      this.style = style;
   }

   public ButtonStyle getStyle() {
      return this.style;
   }
}
