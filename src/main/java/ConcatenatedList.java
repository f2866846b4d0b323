/**
 * Presents two SlotList halves as one list: indexes below the first half's size go to the first
 * half, and higher ones are shifted down by that size and go to the second. Name, enabled and
 * match checks consult both halves, while getFirstCount, getFirstValue and getFirstDescription
 * come from the first half only. Listener, reset, addAll and close calls are forwarded to both
 * halves, first then second. Many methods branch on World2.controlFlags(): when it is non-null,
 * hasName, isEnabled, anyMatch and containsNode look at the first half alone. Caught
 * WrappedExceptions are rethrown unchanged.
 */
public class ConcatenatedList implements SlotList {
   private final String name;
   private final SlotList first;
   private final SlotList second;

   public ConcatenatedList(String name, SlotList first, SlotList second) {
      String[] flags = World2.controlFlags();
      this.name = name;
      // With null flags a missing half is replaced by the other, so a single given half serves as
      // both; if both are null, first.isEnabled() below throws NullPointerException.
      if (flags == null) {
         if (first == null) {
            first = second;
         }

         if (second == null) {
            second = first;
         }
      }

      this.first = first;
      this.second = second;

      boolean enabled;
      try {
         enabled = first.isEnabled();
      } catch (WrappedException caught) {
         WrappedException pending = caught;

         try {
            throw rethrow(pending);
         } catch (WrappedException again) {
            WrappedException exc = again;

            try {
               throw rethrow(exc);
            } catch (WrappedException last) {
               WrappedException e = last;
               throw rethrow(e);
            }
         }
      }

      // Copy the value from whichever half is enabled to the other half
      if (flags == null) {
         // An enabled first half pushes its first value into the second and ends construction;
         // otherwise the second half's state decides whether its value is copied into the first.
         if (enabled) {
            second.addAll(first.getFirstValue());
            return;
         }

         enabled = second.isEnabled();
      }

      // With non-null flags this still holds the first half's state, so an enabled first half
      // receives the second half's first value.
      if (enabled) {
         first.addAll(second.getFirstValue());
      }
   }

   /**
    * The sum of both halves; index routing uses first.size() as the boundary, so sizes 27 and 9
    * give 36 slots, with index 30 mapping to second index 3.
    */
   @Override
   public int size() {
      return this.first.size() + this.second.size();
   }

   /**
    * Compares by reference, not equals: true only when node is one of the half objects themselves,
    * and with non-null flags only the first half is compared.
    */
   public boolean containsNode(Inventory node) {
      String[] flags = World2.controlFlags();

      try {
         if (flags == null) {
            if (this.first == node) {
               return true;
            }

            return this.second == node;
         } else {
            return this.first == node;
         }
      } catch (WrappedException caught) {
         WrappedException pending = caught;

         try {
            throw rethrow(pending);
         } catch (WrappedException again) {
            WrappedException exc = again;

            try {
               throw rethrow(exc);
            } catch (WrappedException last) {
               WrappedException e = last;
               throw rethrow(e);
            }
         }
      }
   }

   /**
    * Uses the first half's name when it has one, but with non-null flags returns the second half's
    * name in that case; falls back to the second half's name only with null flags, and finally to
    * the name given to the constructor.
    */
   @Override
   public String getName() {
      String[] flags = World2.controlFlags();

      try {
         if (this.first.hasName()) {
            if (flags != null) {
               return this.second.getName();
            }

            return this.first.getName();
         }
      } catch (WrappedException caught) {
         try {
            throw rethrow(caught);
         } catch (WrappedException again) {
            WrappedException exc = again;

            try {
               throw rethrow(exc);
            } catch (WrappedException last) {
               WrappedException e = last;
               throw rethrow(e);
            }
         }
      }

      try {
         if (flags == null && this.second.hasName()) {
            return this.second.getName();
         }
      } catch (WrappedException caught) {
         WrappedException pending = caught;

         try {
            throw rethrow(pending);
         } catch (WrappedException again) {
            WrappedException e = again;
            throw rethrow(e);
         }
      }

      return this.name;
   }

   /**
    * With null flags this is true when either half has a name, asking the first half first and the
    * second only if needed; non-null flags return the first half's answer alone.
    */
   @Override
   public boolean hasName() {
      String[] flags = World2.controlFlags();

      boolean named;
      try {
         named = this.first.hasName();
         if (flags != null) {
            return named;
         }

         if (named) {
            return true;
         }
      } catch (WrappedException caught) {
         WrappedException pending = caught;

         try {
            throw rethrow(pending);
         } catch (WrappedException again) {
            WrappedException exc = again;

            try {
               throw rethrow(exc);
            } catch (WrappedException last) {
               WrappedException e = last;
               throw rethrow(e);
            }
         }
      }

      boolean secondNamed;
      try {
         secondNamed = this.second.hasName();
      } catch (WrappedException caught) {
         WrappedException pending = caught;

         try {
            throw rethrow(pending);
         } catch (WrappedException again) {
            WrappedException exc = again;
            throw rethrow(exc);
         }
      }

      if (!secondNamed) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * Wraps getName() in a LiteralText when hasName() is true, otherwise in a ListNode with that
    * name and an empty argument array; both calls consult the halves again.
    */
   @Override
   public ValueNode asOptional() {
      try {
         return (ValueNode)(this.hasName() ? new LiteralText(this.getName()) : new ListNode(this.getName(), new Object[0]));
      } catch (WrappedException caught) {
         WrappedException pending = caught;

         try {
            throw rethrow(pending);
         } catch (WrappedException again) {
            WrappedException exc = again;
            throw rethrow(exc);
         }
      }
   }

   /**
    * Indexes at or above first.size() go to the second half with that size subtracted; with sizes
    * 27 and 9, index 27 reads second slot 0 and index 26 reads first slot 26. Indexes are passed
    * on without range checks.
    */
   @Override
   public ItemStack getElement(int index) {
      try {
         if (index >= this.first.size()) {
            return this.second.getElement(index - this.first.size());
         }

         return this.first.getElement(index);
      } catch (WrappedException caught) {
         WrappedException pending = caught;

         try {
            throw rethrow(pending);
         } catch (WrappedException again) {
            WrappedException exc = again;

            try {
               throw rethrow(exc);
            } catch (WrappedException last) {
               WrappedException e = last;
               throw rethrow(e);
            }
         }
      }
   }

   /**
    * Same routing as getElement, with subIndex passed to the chosen half as it is.
    */
   @Override
   public ItemStack getSubElement(int index, int subIndex) {
      try {
         if (index >= this.first.size()) {
            return this.second.getSubElement(index - this.first.size(), subIndex);
         }

         return this.first.getSubElement(index, subIndex);
      } catch (WrappedException caught) {
         WrappedException pending = caught;

         try {
            throw rethrow(pending);
         } catch (WrappedException again) {
            WrappedException exc = again;

            try {
               throw rethrow(exc);
            } catch (WrappedException last) {
               WrappedException e = last;
               throw rethrow(e);
            }
         }
      }
   }

   /**
    * Same routing as getElement, calling getChild on the chosen half.
    */
   @Override
   public ItemStack getChild(int index) {
      try {
         if (index >= this.first.size()) {
            return this.second.getChild(index - this.first.size());
         }

         return this.first.getChild(index);
      } catch (WrappedException caught) {
         WrappedException pending = caught;

         try {
            throw rethrow(pending);
         } catch (WrappedException again) {
            WrappedException exc = again;

            try {
               throw rethrow(exc);
            } catch (WrappedException last) {
               WrappedException e = last;
               throw rethrow(e);
            }
         }
      }
   }

   /**
    * The labeled block lets a write that lands in the second half skip the first-half write when
    * flags are null; indexes below first.size() fall through to the first half.
    */
   @Override
   public void setElement(int index, ItemStack stack) {
      String[] flags = World2.controlFlags();

      handled: {
         try {
            if (index >= this.first.size()) {
               this.second.setElement(index - this.first.size(), stack);
               if (flags == null) {
                  break handled;
               }
            }
         } catch (WrappedException caught) {
            WrappedException pending = caught;

            try {
               throw rethrow(pending);
            } catch (WrappedException again) {
               WrappedException exc = again;

               try {
                  throw rethrow(exc);
               } catch (WrappedException last) {
                  WrappedException e = last;
                  throw rethrow(e);
               }
            }
         }

         try {
            this.first.setElement(index, stack);
         } catch (WrappedException caught) {
            WrappedException pending = caught;

            try {
               throw rethrow(pending);
            } catch (WrappedException again) {
               WrappedException e = again;
               throw rethrow(e);
            }
         }
      }
   }

   /**
    * Only the first half's count is returned; the second half's count is not added.
    */
   @Override
   public int getFirstCount() {
      return this.first.getFirstCount();
   }

   @Override
   public void reset() {
      this.first.reset();
      this.second.reset();
   }

   /**
    * With null flags this needs both halves to match: a false first half returns false without
    * asking the second. Non-null flags return the first half's result alone.
    */
   @Override
   public boolean anyMatch(Player2 matching) {
      String[] flags = World2.controlFlags();

      boolean matches;
      try {
         matches = this.first.anyMatch(matching);
         if (flags != null) {
            return matches;
         }

         if (!matches) {
            return false;
         }
      } catch (WrappedException caught) {
         WrappedException pending = caught;

         try {
            throw rethrow(pending);
         } catch (WrappedException again) {
            WrappedException exc = again;

            try {
               throw rethrow(exc);
            } catch (WrappedException last) {
               WrappedException e = last;
               throw rethrow(e);
            }
         }
      }

      try {
         matches = this.second.anyMatch(matching);
      } catch (WrappedException caught) {
         WrappedException pending = caught;

         try {
            throw rethrow(pending);
         } catch (WrappedException again) {
            WrappedException e = again;
            throw rethrow(e);
         }
      }

      return matches;
   }

   /**
    * Registering on both halves lets a change in either half reach the listener; removeListener
    * undoes this on both.
    */
   @Override
   public void addListener(Player2 listener) {
      this.first.addListener(listener);
      this.second.addListener(listener);
   }

   @Override
   public void removeListener(Player2 listener) {
      this.first.removeListener(listener);
      this.second.removeListener(listener);
   }

   /**
    * Accepts any stack at any index without asking either half; getSlotFlags and getFlags likewise
    * return 0 and onSlotChanged does nothing.
    */
   @Override
   public boolean canInsert(int index, ItemStack stack) {
      return true;
   }

   @Override
   public int getSlotFlags(int index) {
      return 0;
   }

   @Override
   public void onSlotChanged(int index, int swarm) {
   }

   @Override
   public int getFlags() {
      return 0;
   }

   /**
    * With null flags this is true when either half is enabled, asking the first half first;
    * non-null flags return the first half's state alone. The constructor uses the same checks to
    * choose which half's value to copy.
    */
   @Override
   public boolean isEnabled() {
      String[] flags = World2.controlFlags();

      boolean enabled;
      try {
         enabled = this.first.isEnabled();
         if (flags != null) {
            return enabled;
         }

         if (enabled) {
            return true;
         }
      } catch (WrappedException caught) {
         try {
            throw rethrow(caught);
         } catch (WrappedException again) {
            WrappedException exc = again;

            try {
               throw rethrow(exc);
            } catch (WrappedException last) {
               WrappedException e = last;
               throw rethrow(e);
            }
         }
      }

      boolean secondEnabled;
      try {
         secondEnabled = this.second.isEnabled();
      } catch (WrappedException caught) {
         WrappedException pending = caught;

         try {
            throw rethrow(pending);
         } catch (WrappedException again) {
            WrappedException e = again;
            throw rethrow(e);
         }
      }

      if (secondEnabled) {
         return true;
      }

      return false;
   }

   /**
    * The same value goes to both halves, first then second.
    */
   @Override
   public void addAll(SlotValue set) {
      this.first.addAll(set);
      this.second.addAll(set);
   }

   /**
    * Taken from the first half only, as is getFirstDescription below.
    */
   @Override
   public SlotValue getFirstValue() {
      return this.first.getFirstValue();
   }

   @Override
   public String getFirstDescription() {
      return this.first.getFirstDescription();
   }

   /**
    * The container is built over this combined list, so it works with the joined index range
    * rather than either half.
    */
   @Override
   public Container2 createIterator(PlayerInventory playerInventory, Player2 screenHandler) {
      return new InventoryContainer2(playerInventory, this, screenHandler);
   }

   /**
    * Closes the first half then the second; if the first close throws, the second is not closed.
    */
   @Override
   public void close() {
      this.first.close();
      this.second.close();
   }

   // Returns the given exception unchanged so it can be thrown again
   private static WrappedException rethrow(WrappedException e) {
      return e;
   }
}
