/**
 * Biome with no spawn entries, baseBlock's default state as top and filler, trees set to -999 and
 * bushes, reeds and cacti to zero.
 */
public class GameSession extends Biome {

   public GameSession(int id) {
      super(id);
      this.spawnEntries.clear();
      this.topBlock = Blocks.baseBlock.getDefaultState();
      this.fillerBlock = Blocks.baseBlock.getDefaultState();
      this.decorator.treesPerChunk = -999;
      this.decorator.bushesPerChunk = 0;
      this.decorator.reedCount = 0;
      this.decorator.cactusCount = 0;
   }
}
