/*
 * Holds one shared table that maps input stacks to output stacks and gives each output a float
 * weight, all filled in by the private constructor. Block and item entries are stored with
 * metadata 32767, which matches any variant of the input. findPairedItem and getWeight scan their
 * maps and compare entries with matches rather than with map key lookup.
 */
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

public class WeightTable {
   /**
    * Created eagerly when the class initialises, so the table is already filled before getInstance
    * can return it.
    */
   private static final WeightTable INSTANCE = new WeightTable();
   private final Map pairs = Maps.newHashMap();
   /**
    * Keyed by output stack, so a weight belongs to the result, not to the input that produced it.
    */
   private final Map weights = Maps.newHashMap();

   public static WeightTable getInstance() {
      return INSTANCE;
   }

   private WeightTable() {
      this.addItemWeight(Blocks.IRON_ORE, new ItemStack(Blocks2.IRON_INGOT), 0.7F);
      this.addItemWeight(Blocks.GOLD_ORE, new ItemStack(Blocks2.GOLD_INGOT), 1.0F);
      this.addItemWeight(Blocks.DIAMOND_ORE, new ItemStack(Blocks2.DIAMOND), 1.0F);
      this.addItemWeight(Blocks.SAND, new ItemStack(Blocks.GLASS), 0.1F);
      this.addBlockWeight(Blocks2.PORKCHOP, new ItemStack(Blocks2.COOKED_PORKCHOP), 0.35F);
      this.addBlockWeight(Blocks2.BEEF, new ItemStack(Blocks2.COOKED_BEEF), 0.35F);
      this.addBlockWeight(Blocks2.CHICKEN, new ItemStack(Blocks2.COOKED_CHICKEN), 0.35F);
      this.addBlockWeight(Blocks2.RABBIT, new ItemStack(Blocks2.COOKED_RABBIT), 0.35F);
      this.addBlockWeight(Blocks2.MUTTON, new ItemStack(Blocks2.COOKED_MUTTON), 0.35F);
      this.addItemWeight(Blocks.COBBLESTONE, new ItemStack(Blocks.STONE), 0.1F);
      // Uses explicit metadata, so only the default stone brick variant pairs with the cracked
      // one, unlike the wildcard entries.
      this.addPair(
         new ItemStack(Blocks.STONEBRICK, 1, BlockVariant.DEFAULT_META), new ItemStack(Blocks.STONEBRICK, 1, BlockVariant.CRACKED_META), 0.1F
      );
      this.addBlockWeight(Blocks2.CLAY_BALL, new ItemStack(Blocks2.BRICK), 0.3F);
      this.addItemWeight(Blocks.CLAY, new ItemStack(Blocks.HARDENED_CLAY), 0.35F);
      this.addItemWeight(Blocks.CACTUS, new ItemStack(Blocks2.DYE, 1, ConfigValue3.GREEN.getDyeDamage()), 0.2F);
      this.addItemWeight(Blocks.LOG, new ItemStack(Blocks2.COAL, 1, 1), 0.15F);
      this.addItemWeight(Blocks.LOG2, new ItemStack(Blocks2.COAL, 1, 1), 0.15F);
      this.addItemWeight(Blocks.EMERALD_ORE, new ItemStack(Blocks2.EMERALD), 1.0F);
      this.addBlockWeight(Blocks2.POTATO, new ItemStack(Blocks2.BAKED_POTATO), 0.35F);
      this.addItemWeight(Blocks.NETHERRACK, new ItemStack(Blocks2.NETHERBRICK), 0.1F);
      this.addPair(new ItemStack(Blocks.SPONGE, 1, 1), new ItemStack(Blocks.SPONGE, 1, 0), 0.15F);

      // Only shades whose canCook is true get a raw-to-cooked pair, and the input and output keep
      // the same metadata.
      for(Shade shade : Shade.values()) {
         if (shade.canCook()) {
            this.addPair(new ItemStack(Blocks2.FISH, 1, shade.getMetadata()), new ItemStack(Blocks2.COOKED_FISH, 1, shade.getMetadata()), 0.35F);
         }
      }

      this.addItemWeight(Blocks.COAL_ORE, new ItemStack(Blocks2.COAL), 0.1F);
      this.addItemWeight(Blocks.REDSTONE_ORE, new ItemStack(Blocks2.REDSTONE), 0.7F);
      this.addItemWeight(Blocks.LAPIS_ORE, new ItemStack(Blocks2.DYE, 1, ConfigValue3.BLUE.getDyeDamage()), 0.2F);
      this.addItemWeight(Blocks.QUARTZ_ORE, new ItemStack(Blocks2.QUARTZ), 0.2F);
   }

   /**
    * Turns the block into its item and then delegates, so block inputs also get the wildcard
    * metadata.
    */
   public void addItemWeight(BlockState2 block, ItemStack output, float weight) {
      this.addBlockWeight(BlockType2.getItemFromBlock(block), output, weight);
   }

   public void addBlockWeight(BlockType2 item, ItemStack output, float weight) {
      // metadata 32767 matches any variant of the input
      this.addPair(new ItemStack(item, 1, 32767), output, weight);
   }

   /**
    * Writes both maps without checking whether the input is already present.
    */
   public void addPair(ItemStack input, ItemStack output, float weight) {
      this.pairs.put(input, output);
      this.weights.put(output, weight);
   }

   /**
    * HashMap iteration order is unspecified, so if several keys match the input, which output
    * comes back is not fixed. Returns null when no key matches.
    */
   public ItemStack findPairedItem(ItemStack input) {
      String[] flags = World2.getFlags();

      for(Map.Entry entry : (Set<Map.Entry>) this.pairs.entrySet()) {
         if (flags != null || this.matches(input, (ItemStack)entry.getKey())) {
            return (ItemStack)entry.getValue();
         }

         if (flags != null) {
            break;
         }
      }

      return null;
   }

   /**
    * Only the key's metadata can act as a wildcard. For example, a log key with 32767 matches a
    * log input with metadata 2, while a sponge key with metadata 1 matches only metadata 1.
    */
   private boolean matches(ItemStack input, ItemStack key) {
      String[] flags = World2.getFlags();
      if (flags == null && key.getItem() != input.getItem()) {
         return false;
      } else {
         return key.getMetadata() == 32767 || key.getMetadata() == input.getMetadata();
      }
   }

   public Map getPairs() {
      return this.pairs;
   }

   /**
    * Finds the weight by the same matching scan over output keys. A stack that was never
    * registered as an output gets 0.0F.
    */
   public float getWeight(ItemStack output) {
      String[] flags = World2.getFlags();

      for(Map.Entry entry : (Set<Map.Entry>) this.weights.entrySet()) {
         if (flags != null || this.matches(output, (ItemStack)entry.getKey())) {
            return (Float)entry.getValue();
         }

         if (flags != null) {
            break;
         }
      }

      return 0.0F;
   }
}
