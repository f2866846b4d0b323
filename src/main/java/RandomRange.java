/*
 * Stores a min and max in a Pair and rolls an int between them, returning min when min >= max,
 * e.g. (5, 3) gives 5; non-null World2.flags() gives their sum instead.
 */
import java.util.Random;

public class RandomRange extends Pair {
   public RandomRange(int min, int max) {
      super(min, max);
   }

   public int roll(Random random) {
      String[] flags = World2.flags();
      if (flags != null) {
         return (Integer)this.getFirst() + (Integer)this.getSecond();
      }

      // Random value between first and second, both inclusive
      return (Integer)this.getFirst() >= (Integer)this.getSecond()
         ? (Integer)this.getFirst()
         : (Integer)this.getFirst() + random.nextInt((Integer)this.getSecond() - (Integer)this.getFirst() + 1);
   }
}
