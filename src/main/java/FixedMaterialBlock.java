/**
 * Behaviour that reports Blocks2.ROCK as both its block type and its render material.
 */
public class FixedMaterialBlock extends BaseBehavior {
   @Override
   public BlockType2 getBlockType() {
      return Blocks2.ROCK;
   }

   @Override
   public BlockType2 getRenderMaterial() {
      return Blocks2.ROCK;
   }
}
