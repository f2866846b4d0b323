/*
 * An ice-shaped building block with slipperiness 0.98 that returns weight 0 for any Random.
 */
import java.util.Random;

public class SlipperyBlock extends BlockState2 {
   public SlipperyBlock() {
      super(ShapeOption.ICE);
      this.slipperiness = 0.98F;
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public int getWeight(Random random) {
      return 0;
   }
}
