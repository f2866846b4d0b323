/*
 * Builds a scrollable 5-by-9 grid of display slots over the shared inventory from Containers, plus
 * one 9-slot row from the player's inventory. The items list holds the full catalogue, and
 * scrollTo copies one 45-cell window of it into the shared inventory.
 */
import com.google.common.collect.Lists;

import java.util.List;

public class ChestContainer extends Container2
{
	public List items = Lists.newArrayList();

	public ChestContainer(Player2 player)
	{
		PlayerInventory inventory = player.inventory;
		int j;

		for(j = 0; j < 5; ++j)
		{
			for(int k = 0; k < 9; ++k)
			{
				this.addSlot(new Slot(Containers.getInventory(), j * 9 + k, 9 + k * 18, 18 + j * 18));
			}
		}

		for(j = 0; j < 9; ++j)
		{
			this.addSlot(new Slot(inventory, j, 9 + j * 18, 112));
		}

		this.scrollTo(0.0F);
	}

	@Override
	public boolean canInteractWith(Player2 player)
	{
		return true;
	}

	public void scrollTo(float position)
	{
		// This is the number of rows beyond the five visible ones. 50 items give (50+8)/9 - 5 = 1,
		// while fewer than 37 items give a negative count.
		int i = (this.items.size() + 9 - 1) / 9 - 5;
		// Rounds the 0..1 position to a row offset. With 3 extra rows, 0.5 gives (int)(1.5+0.5) =
		// 2. A negative count is caught by the clamp below.
		int j = (int)((double)(position * (float)i) + 0.5D);
		if(j < 0)
		{
			j = 0;
		}

		for(int k = 0; k < 5; ++k)
		{
			for(int l = 0; l < 9; ++l)
			{
				int i1 = l + (k + j) * 9;
				if(i1 >= 0 && i1 < this.items.size())
				{
					Containers.getInventory().setItem(l + k * 9, (ItemStack)this.items.get(i1));
				}
				else
				{
					// Cells past the end of the list are cleared, so items shown at an earlier
					// offset do not linger.
					Containers.getInventory().setItem(l + k * 9, null);
				}
			}
		}

	}

	public boolean canScroll()
	{
		return this.items.size() > 45;
	}

	@Override
	public void handleSlotClick(int slotId, int button, boolean shift, Player2 player)
	{
	}

	@Override
	public ItemStack transferStackInSlot(Player2 player, int index)
	{
		// Only the last nine slots are handled here, which is the player row added last in the
		// constructor. There a transfer just empties the slot, and null is always returned.
		if(index >= this.slots.size() - 9 && index < this.slots.size())
		{
			Slot slot = (Slot)this.slots.get(index);
			if(slot != null && slot.getHasStack())
			{
				slot.putStack(null);
			}
		}

		return null;
	}

	@Override
	public boolean canMergeSlot(ItemStack stack, Slot slot)
	{
		return slot.yPosition > 90;
	}

	@Override
	public boolean isSlotAccessible(Slot slot)
	{
		return slot.container instanceof PlayerInventory || slot.yPosition > 90 && slot.xPosition <= 162;
	}
}
