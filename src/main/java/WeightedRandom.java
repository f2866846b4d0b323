/*
 * Picks an entry with chance proportional to its weight. getRandomItem sums the weights with
 * getTotalWeight, draws an index in [0, total) and walks the collection with selectByWeight. The
 * collection must hold WeightedEntry objects and iterate in the same order on both passes.
 */
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class WeightedRandom {

   public static int getTotalWeight(Collection entries) {
      int total = 0;
      String[] flags = World2.controlFlags();

      Iterator iterator;
      int sum;
      for(iterator = entries.iterator(); iterator.hasNext(); total = sum) {
         WeightedEntry entry = (WeightedEntry)iterator.next();
         // Running sum over every entry, so an empty collection totals 0.
         sum = total + entry.weight;
         if(flags != null) {
            return sum;
         }
      }

      sum = total;
      return sum;
   }

   public static WeightedEntry getWeightedItem(Random random, Collection entries, int totalWeight) {
      String[] flags = World2.controlFlags();
      int index;

      try {
         if(flags != null) {
            index = totalWeight;
         } else {
            // A zero or negative total is rejected here, since Random.nextInt only accepts a
            // positive bound.
            if(totalWeight <= 0) {
               throw new IllegalArgumentException();
            }

            index = random.nextInt(totalWeight);
         }
      } catch (IllegalArgumentException e) {
         throw e;
      }

      return selectByWeight(entries, index);
   }

   public static WeightedEntry selectByWeight(Collection entries, int index) {
      String[] flags = World2.controlFlags();
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         WeightedEntry entry = (WeightedEntry)iterator.next();
         // Example: with weights 3, 5, 2 and index 4, the index goes to 1 and then to -4, so the
         // second entry is chosen.
         index -= entry.weight;

         try {
            if(index < 0) {
               return entry;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         if(flags != null) {
            break;
         }
      }

      // With null flags this is reached only when the index is not below the sum of all weights.
      return null;
   }

   public static WeightedEntry getRandomItem(Random random, Collection entries) {
      return getWeightedItem(random, entries, getTotalWeight(entries));
   }
}
