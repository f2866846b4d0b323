public class WeightedEntry implements Comparable<WeightedEntry> {

   /**
    * Relative chance of being picked; an entry with weight 0 is never chosen.
    */
   public int weight;


   /** The model chosen when this entry is picked (entries of a weighted model). */
   public ItemContainer factory;

   public WeightedEntry(int weight) {
      this.weight = weight;
   }

   public WeightedEntry(ItemContainer factory, int weight) {
      this(weight);
      this.factory = factory;
   }

   /** Heavier entries first. */
   @Override
   public int compareTo(WeightedEntry other) {
      return Integer.compare(other.weight, this.weight);
   }
}
