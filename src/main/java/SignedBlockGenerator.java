/*
 * Adds one trade of currency for the configured block, with the count rolled from the range, or 1
 * when there is no range and no flags. The second constructor keeps the given stack itself, but
 * generate reads only its type and meta.
 */
import java.util.Random;

public class SignedBlockGenerator implements FeatureGenerator {
   public ItemStack block;
   public RandomRange range;

   public SignedBlockGenerator(BlockType2 type, RandomRange range) {
      this.block = new ItemStack(type);
      this.range = range;
   }

   public SignedBlockGenerator(ItemStack block, RandomRange range) {
      this.block = block;
      this.range = range;
   }

   @Override
   public void generate(FeatureList list, Random random) {
      String[] flags = World2.flags();
      int count = flags == null && this.range == null ? 1 : this.range.roll(random);
      ItemStack payment;
      ItemStack result;
      // A negative roll gives several blocks for one unit instead
      if (count < 0 && flags == null) {
         payment = new ItemStack(Blocks2.currency, 1, 0);
         // Negating makes the stack size positive: a roll of -4 gives 4 blocks for 1 currency.
         result = new ItemStack(this.block.getType(), -count, this.block.getMeta());
      } else {
         // Zero or positive counts, or any count when flags are set, price a single block, e.g. a
         // roll of 3 costs 3 currency.
         payment = new ItemStack(Blocks2.currency, count, 0);
         result = new ItemStack(this.block.getType(), 1, this.block.getMeta());
      }

      list.add(new BlockPair(payment, result));
   }
}
