/**
 * Groups a name, a resource location and game settings into one mutable record.
 */
public class RegistryEntry {
   public String name;
   public ResourceLocation layer;
   public GameSettings builder;

   public RegistryEntry(String name, ResourceLocation layer, GameSettings builder) {
      this.name = name;
      this.layer = layer;
      this.builder = builder;
   }
}
