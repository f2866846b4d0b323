/**
 * Returns the integer mean of an array, truncated, or 0 when empty; e.g. {3,4} gives 3.
 */
public class Averages {

   public static int mean(int[] beamSplits) {
      if(beamSplits.length > 0) {
         int sum = 0;

         for(int i : beamSplits) {
            sum += i;
         }

         return sum / beamSplits.length;
      } else {
         return 0;
      }
   }
}
