/**
 * Holds two public, mutable flags that default to false; the public constructor sets both and
 * ignores its AccessTag argument.
 */
public class BooleanPair implements Tagged2 {
   public boolean flagOne = false;
   public boolean flagTwo = false;

   private BooleanPair(boolean flagOne, boolean flagTwo) {
      this.flagOne = flagOne;
      this.flagTwo = flagTwo;
   }

   public BooleanPair(boolean flagOne, boolean flagTwo, AccessTag tag) {
      this(flagOne, flagTwo);
   }
}
