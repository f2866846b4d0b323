/*
 * Adds one BlockPair of a block stack and Blocks2.currency, with the stack count rolled from the
 * range or 1 when none is set; non-null World2.flags() adds nothing.
 */
import java.util.Random;

public class OffsetBlockGenerator implements FeatureGenerator {
   public BlockType2 block;
   public RandomRange range;

   public OffsetBlockGenerator(BlockType2 block, RandomRange range) {
      this.block = block;
      this.range = range;
   }

   @Override
   public void generate(FeatureList list, Random random) {
      String[] flags = World2.flags();
      if (flags != null) {
         return;
      }

      int count = this.range == null ? 1 : this.range.roll(random);
      list.add(new BlockPair(new ItemStack(this.block, count, 0), Blocks2.currency));
   }
}
