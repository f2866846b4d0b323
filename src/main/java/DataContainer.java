import com.google.common.collect.ImmutableMap;

import java.util.Collection;

public interface DataContainer extends BlockData {
   Collection getKeys();

   Comparable get(Describable key);

   /** The number a number property holds in this state. */
   default Integer get(IntegerProperty key) {
      return (Integer) this.get((Describable) key);
   }

   /** The enum value an enum property holds in this state. */
   @SuppressWarnings("unchecked")
   default <E extends Enum<E>> E get(EnumSetBase<E> key) {
      return (E) this.get((Describable) key);
   }

   DataContainer with(Describable key, Comparable value);

   default DataContainer withProperty(Describable key, Comparable value) {
      return this.with(key, value);
   }

   DataContainer cycle(Describable key);

   ImmutableMap asMap();

   /**
    * FallingParticle reads shape and height from the BlockState2 returned here.
    */
   BlockState2 getStorage();

   /** The block of this state, under the names other callers use. */
   default BlockState2 getBlock() {
      return this.getStorage();
   }

   default BlockState2 getState() {
      return this.getStorage();
   }

   default BlockState2 getBlockState() {
      return this.getStorage();
   }
}
