/*
 * Builds a recipe that joins two single-count stacks of one repairable type into a single stack.
 * canMerge checks the grid, findMergeTarget repeats that check before building the result, and
 * collectFromItems gives the container item left in each slot. When World2.getFlags() is non-null,
 * all three stop at the first slot examined.
 */
import com.google.common.collect.Lists;

import java.util.List;

public class MergeRecipe implements IRecipe {

   @Override
   public boolean canMerge(InventoryCrafting inventory, World2 world) {
      List list = Lists.newArrayList();
      String[] flags = World2.getFlags();
      int i = 0;

      for(; i < inventory.getSizeInventory(); ++i) {
         ItemStack itemstack = inventory.getStackInSlot(i);
         if(flags != null) {
            return false;
         }

         if(itemstack == null) {
            continue;
         }

         list.add(itemstack);
         // Each later stack is compared with the first: same type, both single, and repairable; a
         // third matching stack passes here but fails the final size check.
         if(list.size() > 1) {
            ItemStack itemstack1 = (ItemStack)list.get(0);
            if(itemstack.getType() != itemstack1.getType() || itemstack1.stackSize != 1 || itemstack.stackSize != 1 || !itemstack1.getType().isRepairable()) {
               return false;
            }
         }
      }

      return list.size() == 2;
   }

   @Override
   public ItemStack findMergeTarget(InventoryCrafting inventory) {
      List list = Lists.newArrayList();
      String[] flags = World2.getFlags();
      int i = 0;

      for(; i < inventory.getSizeInventory(); ++i) {
         ItemStack stack = inventory.getStackInSlot(i);
         if(flags != null) {
            break;
         }

         if(stack != null) {
            list.add(stack);
            if(list.size() > 1) {
               ItemStack stack2 = (ItemStack)list.get(0);
               if(stack.getType() != stack2.getType() || stack2.stackSize != 1 || stack.stackSize != 1 || !stack2.getType().isRepairable()) {
                  return null;
               }
            }
         }
      }

      if(flags == null && list.size() != 2) {
         return null;
      }

      // a set flag array casts the list itself, which fails
      ItemStack stack1 = (ItemStack)(flags != null ? list : list.get(0));
      ItemStack stack3 = (ItemStack)list.get(1);
      if(stack1.getType() != stack3.getType()) {
         return null;
      }

      if(stack1.stackSize != 1 || stack3.stackSize != 1 || !stack1.getType().isRepairable()) {
         return null;
      }

      BlockType2 block = stack1.getType();
      // Sums both stacks' remaining durability plus five percent of the maximum; with maximum 100
      // and damages 80 and 90 this is 20+10+5=35, giving damage 65.
      int damage = block.getMaxDamage() - stack1.getItemDamage() + (block.getMaxDamage() - stack3.getItemDamage()) + block.getMaxDamage() * 5 / 100;
      int damage1 = block.getMaxDamage() - damage;
      // With damages 30 and 40 the sum is 70+60+5=135, so 100-135=-35 is clamped to zero, meaning
      // full durability.
      if(damage1 < 0) {
         damage1 = 0;
      }

      return new ItemStack(stack1.getType(), 1, damage1);
   }

   @Override
   public int getPriority() {
      return 4;
   }

   @Override
   public ItemStack getDefault() {
      return null;
   }

   @Override
   public ItemStack[] collectFromItems(InventoryCrafting inventory) {
      // One entry per slot, left null unless that slot's type has a container item.
      ItemStack[] astack = new ItemStack[inventory.getSizeInventory()];
      String[] flags = World2.getFlags();
      int i = 0;

      while(i < astack.length) {
         ItemStack stack = inventory.getStackInSlot(i);
         if(flags != null) {
            break;
         }

         if(stack != null && stack.getType().hasContainerItem()) {
            astack[i] = new ItemStack(stack.getType().getContainerItem());
         }

         ++i;
      }

      return astack;
   }
}
