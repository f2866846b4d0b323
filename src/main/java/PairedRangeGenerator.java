/*
 * Adds one BlockPair of start items, one currency and end items, where each item count comes from
 * its own RandomRange; the template stacks supply only type and meta, so generate leaves them
 * unchanged.
 */
import java.util.Random;

public class PairedRangeGenerator implements FeatureGenerator {
   public ItemStack startBlock;
   public RandomRange startRange;
   public ItemStack endBlock;
   public RandomRange endRange;

   public PairedRangeGenerator(BlockType2 startType, RandomRange startRange, BlockType2 endType, RandomRange endRange) {
      this.startBlock = new ItemStack(startType);
      this.startRange = startRange;
      this.endBlock = new ItemStack(endType);
      this.endRange = endRange;
   }

   @Override
   public void generate(FeatureList list, Random random) {
      String[] flags = World2.flags();
      // The count is 1 only when no flags are set and startRange is null; otherwise startRange is
      // rolled before the flags check returns.
      int startCount = flags == null && this.startRange == null ? 1 : this.startRange.roll(random);
      int endCount = 1;
      if (flags != null) {
         return;
      }

      // A null endRange keeps the end count at 1, e.g. range (2, 4) would give 2 to 4 end items.
      if (this.endRange != null) {
         endCount = this.endRange.roll(random);
      }

      list.add(new BlockPair(new ItemStack(this.startBlock.getType(), startCount, this.startBlock.getMeta()), new ItemStack(Blocks2.currency), new ItemStack(this.endBlock.getType(), endCount, this.endBlock.getMeta())));
   }
}
