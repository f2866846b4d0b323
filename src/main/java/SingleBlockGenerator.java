/*
 * Adds one trade of currency, priced by the range roll or 1 when there is no range and no flags,
 * for a single randomly enchanted copy of the block.
 */
import java.util.Random;

public class SingleBlockGenerator implements FeatureGenerator {
   public ItemStack block;
   public RandomRange range;

   public SingleBlockGenerator(BlockType2 type, RandomRange range) {
      this.block = new ItemStack(type);
      this.range = range;
   }

   @Override
   public void generate(FeatureList list, Random random) {
      String[] flags = World2.flags();
      int count = flags == null && this.range == null ? 1 : this.range.roll(random);
      ItemStack payment = new ItemStack(Blocks2.currency, count, 0);
      ItemStack result = new ItemStack(this.block.getType(), 1, this.block.getMeta());
      // The enchantment level is 5 plus nextInt(15), so 5 to 19.
      EnchantmentHelper.enchantRandomly(random, result, 5 + random.nextInt(15));
      list.add(new BlockPair(payment, result));
   }
}
