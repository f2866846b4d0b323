/**
 * Non-selectable scrolling list with one row per CommandRegistry.items entry. Each row draws the
 * item name on the left and its formatted sort key right-aligned, and a refresh asks the owning
 * screen to rebuild its items.
 */
public class ItemListWidget extends ScrollList {
   public final ItemBrowserScreen owner;

   public ItemListWidget(ItemBrowserScreen owner, GameClient parent) {
      // The last argument, 10, is the same per-row height that getContentHeight multiplies by.
      super(parent, owner.width, owner.height, 32, owner.height - 64, 10);
      this.owner = owner;
      this.setSelectable(false);
   }

   @Override
   public int getSlotCount() {
      // Slot numbers index CommandRegistry.items directly, which drawSlot relies on.
      return CommandRegistry.items.size();
   }

   @Override
   public void onSlotClicked(int slot, boolean doubleClick, int mouse, int button) {
   }

   @Override
   public boolean isSlotSelected(int slot) {
      return false;
   }

   @Override
   public int getContentHeight() {
      // 25 items give a content height of 250.
      return this.getSlotCount() * 10;
   }

   @Override
   public void refreshSlots() {
      this.owner.updateItems();
   }

   @Override
   public void drawSlot(int slot, int x, int y, int mouseX, int mouseY, int partialTicks) {
      String[] guard = FlowGuard.getStrings();
      ListEntry entry = (ListEntry)CommandRegistry.items.get(slot);
      // rows alternate between white and grey
      int nameColor = slot % 2;
      if (guard == null) {
         // Even slots get 16777215 and odd slots get 9474192; if guard is non-null the colour
         // stays 0 or 1.
         nameColor = nameColor == 0 ? 16777215 : 9474192;
      }

      this.owner.drawString(ItemBrowserScreen.getLeftIcon(this.owner), entry.getItem().getName(), x + 2, y + 1, nameColor);
      // The shown value is the same key the comparators rank by, formatted by the entry itself.
      String value = entry.formatSortKey(ItemBrowserScreen.getKeyProvider(this.owner).getSortKey(entry));
      int valueColor = slot % 2;
      if (guard == null) {
         valueColor = valueColor == 0 ? 16777215 : 9474192;
      }

      // value is right-aligned within the row
      this.owner.drawString(ItemBrowserScreen.getFont(this.owner), value, x + 2 + 213 - ItemBrowserScreen.getTextMeasurer(this.owner).getTextWidth(value), y + 1, valueColor);
   }
}
