/**
 * Biome with negative tree, flower and grass counts per chunk and one mushroom and one big
 * mushroom each; its three entry lists are cleared and only the second gets a MooshroomEntity
 * entry.
 */
public class ConfigDefaults extends Biome
{
  public ConfigDefaults(int id)
  {
    super(id);

    this.decorator.treesPerChunk = -100;
    this.decorator.flowersPerChunk = -100;
    this.decorator.grassPerChunk = -100;

    this.decorator.mushroomsPerChunk = 1;
    this.decorator.bigMushroomsPerChunk = 1;

    this.topBlock = Blocks.topLayerBlock.getDefaultState();

    this.firstEntries.clear();
    this.secondEntries.clear();
    this.thirdEntries.clear();
    this.secondEntries.add(new Biome.BiomeEntry(MooshroomEntity.class, 8, 4, 8));
  }
}
