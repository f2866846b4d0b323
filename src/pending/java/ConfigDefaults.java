public class ConfigDefaults extends Biome
{
  public ConfigDefaults(int id)
  {
    super(id);

    this.decorator.firstFeatureCount = -100;
    this.decorator.secondFeatureCount = -100;
    this.decorator.thirdFeatureCount = -100;

    this.decorator.fourthFeatureCount = 1;
    this.decorator.fifthFeatureCount = 1;

    this.topLayer = Blocks.topLayerBlock.getLayer();

    // All three lists are cleared first, so this is the only entry in secondEntries.
    this.firstEntries.clear();
    this.secondEntries.clear();
    this.thirdEntries.clear();
    this.secondEntries.add(new Biome$BiomeEntry(EntryType.class, 8, 4, 8));
  }
}
