/**
 * An int-valued key: two IntKeys are equal when their values match, and the hash is the value
 * itself.
 */
public class IntKey implements Marker5 {
   private int value;

   public IntKey(int value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof IntKey && ((IntKey)other).value == this.value;
   }

   @Override
   public int hashCode() {
      return this.value;
   }
}
