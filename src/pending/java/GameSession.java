public class GameSession extends Biome {

   public GameSession(int id) {
      super(id);
      // Empties the inherited spawn list; top and filler are both set to baseBlock.
      this.spawnEntries.clear();
      this.topBlock = Blocks.baseBlock.getDefaultState();
      this.fillerBlock = Blocks.baseBlock.getDefaultState();
      this.decorator.primaryCount = -999;
      this.decorator.secondaryCount = 0;
      this.decorator.tertiaryCount = 0;
      this.decorator.extraCount = 0;
   }
}
