/**
 * A mutable width and height pair, both public and set only by the constructor.
 */
public class Size implements Tagged2 {
   public int width;
   public int height;

   public Size(int width, int height) {
      this.width = width;
      this.height = height;
   }
}
