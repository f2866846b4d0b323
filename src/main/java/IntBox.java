/*
 * A Serializable concrete AbstractIntBox whose constructors each pass their arguments unchanged to
 * the matching superclass constructor.
 */
import java.io.Serializable;

public class IntBox extends AbstractIntBox implements Serializable {
   public static final long serialVersionUID = 620124780244617983L;

   public IntBox(int xa, int ya, int xb, int yb) {
      super(xa, ya, xb, yb);
   }

   public IntBox(int[] bb) {
      super(bb);
   }

   public IntBox(AbstractIntBox rect) {
      super(rect);
   }

   public IntBox() {
   }
}
