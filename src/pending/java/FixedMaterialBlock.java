public class FixedMaterialBlock extends BaseBehavior {
   @Override
   public BlockType2 getMaterial() {
      return Blocks2.ROCK;
   }

   @Override
   public BlockType2 getRenderMaterial() {
      return Blocks2.ROCK;
   }
}
