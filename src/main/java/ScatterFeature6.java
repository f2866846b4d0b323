/*
 * Block shown in the main creative tab that always generates the dropped block type, ignoring
 * state, random and fortune. Its category is always standard.
 */
import java.util.Random;

public class ScatterFeature6 extends BlockState2 {

   public ScatterFeature6() {
      super(ShapeOption.unsmoothed);
      this.setCreativeTab(CreativeTabs.mainTab);
   }

   @Override
   public BlockType2 generate(DataContainer state, Random rand, int fortune) {
      return BlockType2.fromBlock(Blocks.droppedBlock);
   }

   @Override
   public ConfigSource getCategory(DataContainer state) {
      return ConfigSource.standard;
   }
}
