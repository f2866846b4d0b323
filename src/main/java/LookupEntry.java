/**
 * Holds a mutable record pairing an owner block type with a level, a label and a detail string.
 */
public class LookupEntry {
   public BlockType2 owner;
   public String label;
   public String detail;
   public int level;

   public LookupEntry(BlockType2 owner, int level, String label, String detail) {
      super();
      this.owner = owner;
      this.level = level;
      this.label = label;
      this.detail = detail;
   }
}
