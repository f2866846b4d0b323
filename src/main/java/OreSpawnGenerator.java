/*
 * Picks a random Container4 entry and a level within its bounds, builds an item from
 * Blocks2.enchantedItem with them, and offers it for enchantBase plus currency.
 */
import java.util.Random;

public class OreSpawnGenerator implements FeatureGenerator {
   @Override
   public void generate(FeatureList list, Random random) {
      Container4 entry = Container4.entries[random.nextInt(Container4.entries.length)];
      String[] flags = World2.flags();
      int level = MathHelper.randomInRange(random, entry.getMinLevel(), entry.getMaxLevel());
      ItemStack result = Blocks2.enchantedItem.withEnchantment(new IndexedView(entry, level));
      // Random draws happen before the flags check; level 1 gives 2 + 0..14 + 3 = 5..19, level 5
      // reaches 71 before the 64 cap.
      int price = 2 + random.nextInt(5 + level * 10) + 3 * level;
      if (flags != null) {
         return;
      }

      if (price > 64) {
         price = 64;
      }

      list.add(new BlockPair(new ItemStack(Blocks2.enchantBase), new ItemStack(Blocks2.currency, price), result));
   }
}
