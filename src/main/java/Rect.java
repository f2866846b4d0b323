import java.util.ArrayList;

/**
 * Axis-aligned rectangle of a navigation mesh. Two rectangles that share a whole edge merge into one;
 * rectangles that touch along part of an edge are linked through the middle of the shared stretch.
 */
public class Rect {
   private final float x;
   private final float y;
   private final float width;
   private final float height;
   private final ArrayList<SpatialPoint> neighbors = new ArrayList<>();

   public Rect(float x, float y, float width, float height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public float getX() {
      return this.x;
   }

   public float getY() {
      return this.y;
   }

   public float getWidth() {
      return this.width;
   }

   public float getHeight() {
      return this.height;
   }

   /** True when the two share a whole edge, so that together they cover one rectangle. */
   public boolean canMergeWith(Rect other) {
      // Exact float equality: the edges must meet with no tolerance.
      if (this.y == other.y && this.height == other.height) {
         return this.x + this.width == other.x || other.x + other.width == this.x;
      }
      if (this.x == other.x && this.width == other.width) {
         return this.y + this.height == other.y || other.y + other.height == this.y;
      }
      return false;
   }

   public Rect mergeWith(Rect other) {
      float minX = Math.min(this.x, other.x);
      float minY = Math.min(this.y, other.y);
      float maxX = Math.max(this.x + this.width, other.x + other.width);
      float maxY = Math.max(this.y + this.height, other.y + other.height);
      // The bounding box, which is the union only when canMergeWith holds.
      return new Rect(minX, minY, maxX - minX, maxY - minY);
   }

   /** True when the two touch along a stretch of edge; touching at a corner only does not count. */
   public boolean isAdjacentTo(Rect other) {
      return this.sharedEdgeMiddle(other) != null;
   }

   /** Links to the other rectangle through the middle of the edge stretch they share. */
   public void addNeighbor(Rect other) {
      // Precondition: isAdjacentTo must hold, or middle is null and this throws
      // NullPointerException.
      float[] middle = this.sharedEdgeMiddle(other);
      this.neighbors.add(new SpatialPoint(middle[0], middle[1], other));
   }

   private float[] sharedEdgeMiddle(Rect other) {
      // A shared vertical edge; the overlap of the y spans is the shared stretch.
      if (this.x + this.width == other.x || other.x + other.width == this.x) {
         float low = Math.max(this.y, other.y);
         float high = Math.min(this.y + this.height, other.y + other.height);
         // Equal ends mean touching at a corner only. E.g. y 0 to 4 against 2 to 6 gives low 2,
         // high 4, middle 3.
         if (high > low) {
            // The edge lies at this.x when the other is to the left, else at other.x.
            return new float[] {this.x == other.x + other.width ? this.x : other.x, (low + high) / 2.0F};
         }
      }
      if (this.y + this.height == other.y || other.y + other.height == this.y) {
         float low = Math.max(this.x, other.x);
         float high = Math.min(this.x + this.width, other.x + other.width);
         if (high > low) {
            return new float[] {(low + high) / 2.0F, this.y == other.y + other.height ? this.y : other.y};
         }
      }
      return null;
   }
}
