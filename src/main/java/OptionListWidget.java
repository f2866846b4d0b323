/*
 * Builds a scrollable list of option rows grouped by key. The constructor sorts a copy of
 * screen.options.entries. For each entry whose key differs from the previous one, it first adds a
 * LabelEntry showing the translated key, then adds an OptionEntry. While doing so it records the
 * widest translated option name in maxWidth. getEntryCount and getEntry read straight from the
 * fixed entries array. Its length is the option count plus the size of RegistryEntry2.getNames(),
 * and it is not resized to the number of rows actually filled.
 */
import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class OptionListWidget extends ScrollableList {
   private final ScreenDimensions dimensions;
   private final GameClient screen;
   private final ScrollableList.Entry[] entries;
   private int maxWidth = 0;

   public OptionListWidget(ScreenDimensions dimensions, GameClient screen) {
      super(screen, dimensions.width, dimensions.height, 63, dimensions.height - 32, 20);
      this.dimensions = dimensions;
      this.screen = screen;
      String[] strings = World2.getStrings();
      // Sorting a clone leaves the order of screen.options.entries untouched.
      RegistryEntry2[] sorted = (RegistryEntry2[])ArrayUtils.clone(screen.options.entries);
      // Grouping works only where the sort places equal keys next to each other; a key that comes
      // back after a different one gets a second label row.
      this.entries = new ScrollableList.Entry[sorted.length + RegistryEntry2.getNames().size()];
      Arrays.sort(sorted);
      int index = 0;
      // Starting at null makes the first entry always get a label, since key.equals(null) is
      // false.
      String lastKey = null;

      for (RegistryEntry2 entry : sorted) {
         String key = entry.getKey();
         boolean sameKey = key.equals(lastKey);
         if (strings != null) {
            break;
         }

         // a label row starts each new key group
         if (!sameKey) {
            lastKey = key;
            this.entries[index++] = new OptionListWidget.LabelEntry(this, key);
         }

         // The width is measured on the translated name, the same text the option row shows.
         int width = screen.fontRenderer.getStringWidth(Localization.translate(entry.getName()));
         if (width > this.maxWidth) {
            this.maxWidth = width;
         }

         this.entries[index++] = new OptionEntry(this, entry);
      }
   }

   @Override
   public int getEntryCount() {
      return this.entries.length;
   }

   @Override
   public ScrollableList.Entry getEntry(int index) {
      return this.entries[index];
   }

   @Override
   public int getRowWidth() {
      return super.getRowWidth() + 15;
   }

   @Override
   public int getTopPadding() {
      return super.getTopPadding() + 32;
   }

   /**
    * A header row that only draws text: isVisible returns false, and plot and fillRect do nothing.
    */
   public static class LabelEntry implements ScrollableList.Entry {
      public final OptionListWidget owner;
      private final String label;
      private final int labelWidth;

      public LabelEntry(OptionListWidget owner, String key) {
         this.owner = owner;
         this.label = Localization.translate(key);
         // The width is measured once here so that each draw can center the label without
         // measuring again.
         this.labelWidth = owner.screen.fontRenderer.getStringWidth(this.label);
      }

      @Override
      public void drawQuad(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean hovered) {
         // The x value centers the label on the list: with width 320 and labelWidth 60, x = 160 -
         // 30 = 130. The text's bottom sits one pixel above the slot's lower edge.
         this.owner.screen.fontRenderer.drawWithShadow(this.label, this.owner.width / 2 - this.labelWidth / 2, y + slotHeight - this.owner.screen.fontRenderer.fontHeight - 1, 16777215);
      }

      @Override
      public boolean isVisible(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
         return false;
      }

      @Override
      public void plot(int index, int x, int y) {
      }

      @Override
      public void fillRect(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
      }
   }
}
