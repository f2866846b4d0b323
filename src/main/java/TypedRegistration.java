/**
 * List entry keyed by resourceKey plus itemKey that keeps a block type. When the type's id is
 * nonzero, resourceKey plus id is mapped to this entry's registry key in Registrable.aliases.
 */
public class TypedRegistration extends ListEntry {

   private final BlockType2 type;


   public TypedRegistration(String resourceKey, String itemKey, ValueNode item, BlockType2 type) {
      super(resourceKey + itemKey, item);
      this.type = type;
      int id = BlockType2.getId(type);
      if(id != 0) {
         Registrable.aliases.put(resourceKey + id, this.getRegistryKey());
      }

   }

   public BlockType2 getType() {
      return this.type;
   }
}
