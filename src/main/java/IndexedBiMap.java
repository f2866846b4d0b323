/*
 * Maps keys to values through a Guava HashBiMap and also gives each value an integer slot in an
 * IndexedList. putAt records the value's slot and then the key-value pair, getKeyOf reads back
 * through the bimap's inverse, and iteration walks the indexed list.
 */
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Iterator;
import java.util.Map;

public class IndexedBiMap extends CacheBase implements ElementIterable {
   public final IndexedList indexed = new IndexedList();
   public final Map inverse;

   public void putAt(int i, Object key, Object value) {
      this.indexed.put(value, i);
      this.put(key, value);
   }

   @Override
   public Map createMap() {
      return HashBiMap.create();
   }

   @Override
   public Object get(Object key) {
      return super.get(key);
   }

   public Object getKeyOf(Object value) {
      return this.inverse.get(value);
   }

   /** The same, under the name the state mappers use. */
   public Object getKey(Object value) {
      return this.getKeyOf(value);
   }

   @Override
   public boolean remove(Object value) {
      return super.remove(value);
   }

   public int indexOf(Object value) {
      return this.indexed.indexOf(value);
   }

   public Object getAt(int index) {
      return this.indexed.get(index);
   }

   @Override
   public Iterator iterator() {
      return this.indexed.iterator();
   }

   {
      // The inverse is a live view of the bimap, so getKeyOf sees pairs added later by put without
      // any rebuilding.
      this.inverse = ((BiMap)this.map).inverse();
   }
}
