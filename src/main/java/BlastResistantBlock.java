/*
 * Gives a fixed set of wooden and plant-like blocks a dig speed of 3.0 through the type-rule base
 * class. When World2.getFlags() returns null, plant and vine materials also get that speed. Any
 * other case falls back to the base rule.
 */
import com.google.common.collect.Sets;

import java.util.Set;

public class BlastResistantBlock extends AbstractTypeRule {
   private static final Set resistantBlocks = Sets.newHashSet(new BlockState2[]{Blocks.planks, Blocks.bookshelf, Blocks.log, Blocks.log2, Blocks.chest, Blocks.pumpkin, Blocks.litPumpkin, Blocks.melonBlock, Blocks.ladder});

   public BlastResistantBlock(RuleContext context) {
      super(3.0F, context, resistantBlocks);
   }

   @Override
   public float getDigSpeed(ItemStack stack, BlockState2 block) {
      String[] flags = World2.getFlags();
      ShapeOption material = block.getMaterial();

      // Wood is checked first, so it gets the efficiency speed whatever the flags are.
      if(material == ShapeOption.wood) {
         return efficiency;
      }

      if(flags == null) {
         if(material == ShapeOption.plant) {
            return efficiency;
         }

         if(material == ShapeOption.vine) {
            return efficiency;
         }
      }

      // Blocks outside the listed materials, or plants and vines while flags are set, go to the
      // base class.
      return super.getDigSpeed(stack, block);
   }
}
