/*
 * Gives a ScreenBase a rectangle held in four public fields. setLocation moves its origin, the
 * getters report origin and size, and background drawing is handed to the subclass's drawRegion.
 */
import org.newdawn.slick.Graphics;

public abstract class AbstractBoundedRegion extends ScreenBase {
   public int originX;
   public int originY;
   public int sizeX;
   public int sizeY;

   public AbstractBoundedRegion(Display2 display) {
      super(display);
   }

   @Override
   public int getHeight() {
      return this.sizeY;
   }

   @Override
   public int getWidth() {
      return this.sizeX;
   }

   @Override
   public int getLeft() {
      return this.originX;
   }

   @Override
   public int getTop() {
      return this.originY;
   }

   public abstract void drawRegion(Display2 display, Graphics renderer);

   @Override
   public void drawBackground(Display2 display, Graphics renderer) {
      // The whole background pass is the subclass's drawRegion, with no drawing of its own before
      // or after.
      this.drawRegion(display, renderer);
   }

   @Override
   public void setLocation(int x, int y) {
      this.originX = x;
      this.originY = y;
   }
}
