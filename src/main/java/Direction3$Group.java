import java.util.Arrays;
import java.util.Iterator;

/**
 * Named sets of faces that callers walk over.
 */
public enum Direction3$Group implements Iterable<Direction3> {
   /** The four horizontal faces. */
   SIDES(Direction3.NORTH, Direction3.EAST, Direction3.SOUTH, Direction3.WEST);

   private final Direction3[] faces;

   Direction3$Group(Direction3... faces) {
      this.faces = faces;
   }

   public Direction3[] toArray() {
      // Returns a clone, so callers cannot change the group's shared array.
      return this.faces.clone();
   }

   @Override
   public Iterator<Direction3> iterator() {
      // The iterator comes from a fixed-size list, so remove throws UnsupportedOperationException.
      return Arrays.asList(this.faces).iterator();
   }
}
