/*
 * Wraps a list of IntPair entries read by index, with offset, limit, default value and cyclic flag
 * stored and only returned. Each lookup casts the list element to IntPair, so any other element
 * type fails with ClassCastException.
 */
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EntryList implements Marker {
   private final List items;
   private final int offset;
   private final int limit;
   private final int defaultValue;
   private final boolean cyclic;

   public EntryList(List items, int offset, int limit, int defaultValue, boolean infinite) {
      this.items = items;
      this.offset = offset;
      this.limit = limit;
      this.defaultValue = defaultValue;
      this.cyclic = infinite;
   }

   public int getLimit() {
      return this.limit;
   }

   public int getOffset() {
      return this.offset;
   }

   public int size() {
      return this.items.size();
   }

   public int getDefaultValue() {
      return this.defaultValue;
   }

   public boolean isCyclic() {
      return this.cyclic;
   }

   private IntPair getEntry(int id) {
      return (IntPair)this.items.get(id);
   }

   public int getValueAt(int id) {
      IntPair entry = this.getEntry(id);
      // An entry whose secondary is unset yields defaultValue instead; isVisibleAt reports the
      // same unset test negated.
      return entry.isSecondaryUnset()?this.defaultValue:entry.getSecondary();
   }

   public boolean isVisibleAt(int id) {
      return !((IntPair)this.items.get(id)).isSecondaryUnset();
   }

   public int getPrimaryAt(int id) {
      return ((IntPair)this.items.get(id)).getPrimary();
   }

   /**
    * Duplicate primaries collapse into one Integer in the hash set, so the result can be smaller
    * than size().
    */
   public Set collectKeys() {
      Set set = Sets.newHashSet();
      Iterator i$ = this.items.iterator();

      while(i$.hasNext()) {
         IntPair element = (IntPair)i$.next();
         set.add(Integer.valueOf(element.getPrimary()));
      }

      return set;
   }
}
