/**
 * One row of a two-column button list: it holds a left and a right button and passes the list's
 * draw, hit-test and layout callbacks to them, using the shared GameClient instance. Drawing sets
 * each present button's y to the row's y before rendering it, so the buttons follow the list as it
 * scrolls. Layout calls moveTo with the same x and y on each present button. A hit test checks
 * left before right and returns true for the first hovered one. If that button is a StyledButton,
 * its style goes to options.applyStyle with 1 and its label is re-measured from
 * ButtonStyle.resolve of its id. When World2.getNames() is non-null, every callback acts on the
 * left button only, and plot does nothing.
 */
public class ButtonList$Row implements ScrollableList.Entry {
    private final GameClient game;
    private final BaseButton left;
    private final BaseButton right;
 
    public ButtonList$Row(BaseButton left, BaseButton right) {
       this.game = GameClient.getInstance();
       this.left = left;
       this.right = right;
    }
 
    @Override
    public void drawQuad(int index, int x, int y, int width, int height, int mouseX, int mouseY, boolean isSelected) {
       String[] flags = World2.getNames();
       if (flags != null) {
          this.left.render(game, mouseX, mouseY);
          return;
       }

       if (this.left != null) {
          this.left.y = y;
          this.left.render(game, mouseX, mouseY);
       }

       if (this.right != null) {
          this.right.y = y;
          this.right.render(game, mouseX, mouseY);
       }

     }
 
    @Override
    public boolean isVisible(int index, int mouseX, int mouseY, int mouseButton, int relativeX, int relativeY) {
       String[] flags = World2.getNames();
       if (flags != null) {
          return this.left.isHovered(game, mouseX, mouseY);
       }

       if (this.left.isHovered(game, mouseX, mouseY)) {
          if (this.left instanceof StyledButton) {
             this.game.options.applyStyle(((StyledButton)this.left).getStyle(), 1);
             this.left.displayString = this.game.options.measure(ButtonStyle.resolve(this.left.id));
          }
          return true;
       }

       if (this.right == null || !this.right.isHovered(game, mouseX, mouseY)) {
          return false;
       }

       if (this.right instanceof StyledButton) {
          this.game.options.applyStyle(((StyledButton)this.right).getStyle(), 1);
          this.right.displayString = this.game.options.measure(ButtonStyle.resolve(this.right.id));
       }

       return true;
    }
 
    @Override
    public void fillRect(int index, int x, int y, int width, int data, int surfaceY) {
       String[] flags = World2.getNames();
       if (flags != null) {
          this.left.moveTo(x, y);
          return;
       }

       if (this.left != null) {
          this.left.moveTo(x, y);
       }
 
       if (this.right != null) {
          this.right.moveTo(x, y);
       }

    }
 
    @Override
    public void plot(int index, int x, int y) {
    }
 }
