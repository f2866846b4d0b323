/*
 * Keeps per-slot counts in a hash map from slot number to value rather than in fixed slots, and
 * reports the name it was given. Unset slots read as 0, the store never reports itself full, and
 * creating a container throws UnsupportedOperationException.
 */
import com.google.common.collect.Maps;

import java.util.Map;

public class IntIntStore extends SimpleInventory implements Storage {
   private final String name;
   private final Map map = Maps.newHashMap();

   public IntIntStore(String textContent, ValueNode component, int x) {
      super(component, x);
      this.name = textContent;
   }

   @Override
   public int getStackCount(int slot) {
      return this.map.containsKey(Integer.valueOf(slot))?((Integer)this.map.get(Integer.valueOf(slot))).intValue():0;
   }

   @Override
   public void setStackCount(int slot, int value) {
      this.map.put(Integer.valueOf(slot), Integer.valueOf(value));
   }

   @Override
   public int getSlotCount() {
      // Counts only slots that have been written, including slots set to 0, not the highest slot
      // number.
      return this.map.size();
   }

   @Override
   public boolean isFull() {
      return false;
   }

   @Override
   public void setAlignment(SlotValue item) {
   }

   @Override
   public SlotValue getAlignment() {
      return SlotValue.EMPTY;
   }

   @Override
   public String getName2() {
      return this.name;
   }

   @Override
   public Container2 createContainer(PlayerInventory inventory, Player2 player) {
      throw new UnsupportedOperationException();
   }
}
