/*
 * Holds a fixed-length array of item stacks under a name and reports changes to registered
 * listeners. The listener list is created lazily on the first addListener. The overridden clear()
 * is the change notification: it calls visit(this) on each listener in order. splitStack,
 * insertStack and setStack call it after they change slots; removeStack and markDirty do not, and
 * markDirty nulls every slot. Slot capacity is fixed at 64 by getMaxCountPerStack, which setStack
 * and insertStack use to cap counts.
 */
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SimpleInventory implements Inventory {
   private String name;
   private final int size;
   private final ItemStack[] slots;
   private List listeners;
   private boolean customNamed;

   public SimpleInventory(String name, boolean customNamed, int size) {
      this.name = name;
      this.customNamed = customNamed;
      this.size = size;
      this.slots = new ItemStack[size];
   }

   /**
    * Takes the name from raw.getDescription() and marks the inventory as custom-named.
    */
   public SimpleInventory(ValueNode raw, int size) {
      this(raw.getDescription(), true, size);
   }

   public void addListener(ContextVisitor listener) {
      if (this.listeners == null) {
         this.listeners = Lists.newArrayList();
      }

      this.listeners.add(listener);
   }

   public void removeListener(ContextVisitor listener) {
      if (this.listeners != null) {
         this.listeners.remove(listener);
      }
   }

   @Override
   public ItemStack getStack(int slot) {
      // Out-of-range indices, negative ones included, give null here, while the other slot methods
      // index the array directly.
      return slot >= 0 && slot < this.slots.length?this.slots[slot]:null;
   }

   @Override
   public ItemStack splitStack(int slot, int amount) {
      if(this.slots[slot] != null) {
         // When amount covers the whole stack, the slot's own stack object is returned and the
         // slot is emptied. Otherwise split takes amount off it, and the slot is emptied only if
         // nothing remains.
         if(this.slots[slot].stackSize <= amount) {
            ItemStack removed = this.slots[slot];
            this.slots[slot] = null;
            this.clear();
            return removed;
         } else {
            ItemStack split = this.slots[slot].split(amount);
            if(this.slots[slot].stackSize == 0) {
               this.slots[slot] = null;
            }

            this.clear();
            return split;
         }
      } else {
         return null;
      }
   }

   public ItemStack insertStack(ItemStack stack) {
      // Works on a copy so the caller's stack keeps its count. Slots are scanned in order: the
      // first empty slot takes the whole remainder, and matching stacks are topped up only when
      // they come before it.
      ItemStack remaining = stack.copy();

      for(int slot = 0; slot < this.size; ++slot) {
         ItemStack existing = this.getStack(slot);
         if(existing == null) {
            this.setStack(slot, remaining);
            this.clear();
            return null;
         }

         if(ItemStack.canStack(existing, remaining)) {
            // Example: limits of 64 and 16 give a cap of 16. An existing stack of 10 with 20
            // remaining moves 6, and the 14 left carry on to later slots.
            int maxCount = Math.min(this.getMaxCountPerStack(), existing.getMaxCount());
            int moved = Math.min(remaining.stackSize, maxCount - existing.stackSize);
            if(moved > 0) {
               existing.stackSize += moved;
               remaining.stackSize -= moved;
               if(remaining.stackSize <= 0) {
                  this.clear();
                  return null;
               }
            }
         }
      }

      // Returns the leftover copy; listeners are notified only if some items moved.
      if(remaining.stackSize != stack.stackSize) {
         this.clear();
      }

      return remaining;
   }

   @Override
   public ItemStack removeStack(int slot) {
      if(this.slots[slot] != null) {
         ItemStack removed = this.slots[slot];
         this.slots[slot] = null;
         return removed;
      } else {
         return null;
      }
   }

   @Override
   public void setStack(int slot, ItemStack stack) {
      this.slots[slot] = stack;
      // Counts above 64 are cut down on the stored stack object itself.
      if(stack != null && stack.stackSize > this.getMaxCountPerStack()) {
         stack.stackSize = this.getMaxCountPerStack();
      }

      this.clear();
   }

   @Override
   public int getSize() {
      return this.size;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public boolean isCustomNamed() {
      return this.customNamed;
   }

   public void setName(String name) {
      this.customNamed = true;
      this.name = name;
   }

   @Override
   public ValueNode getDisplayName() {
      // Custom names are shown literally; otherwise the name is wrapped in a ListNode with no
      // arguments.
      return this.isCustomNamed()?new LiteralText(this.getName()):new ListNode(this.getName(), new Object[0]);
   }

   @Override
   public int getMaxCountPerStack() {
      return 64;
   }

   // Notifies every registered listener that the contents changed.
   @Override
   public void clear() {
      if(this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            ContextVisitor listener = (ContextVisitor)iterator.next();
            listener.visit(this);
         }
      }

   }

   @Override
   public boolean canPlayerUse(Player2 player) {
      return true;
   }

   @Override
   public void onOpen(Player2 player) {
   }

   @Override
   public void onClose(Player2 player) {
   }

   @Override
   public boolean isValid(int slot, ItemStack stack) {
      return true;
   }

   @Override
   public int getStackCount(int index) {
      return 0;
   }

   @Override
   public void setStackCount(int index, int value) {
   }

   @Override
   public int getSlotCount() {
      return 0;
   }

   // Empties every slot.
   @Override
   public void markDirty() {
      Arrays.fill(this.slots, null);
   }
}
