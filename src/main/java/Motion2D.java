/**
 * Holds a 2D offset and a damping value, all starting at zero.
 */
public class Motion2D {

   public double offsetX;
   public double offsetY;
   public double damping = 0.0D;


   public Motion2D() {
      this.offsetY = 0.0D;
      this.offsetX = 0.0D;
   }
}
