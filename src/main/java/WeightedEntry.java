public class WeightedEntry {

   /**
    * Relative chance of being picked; an entry with weight 0 is never chosen.
    */
   public int weight;


   public WeightedEntry(int weight) {
      this.weight = weight;
   }
}
