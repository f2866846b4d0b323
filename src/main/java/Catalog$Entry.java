/**
 * Immutable value describing one catalog entry: a resource location, a category, a boolean flag
 * and an integer index, all fixed at construction and exposed through getters. The equals and
 * hashCode methods both ignore the index, so two entries that differ only in index compare equal
 * and share a hash.
 */
public class Catalog$Entry {
   private final ResourceLocation location;
   private final Category category;
   private final boolean flag;
   private final int index;

   public Catalog$Entry(ResourceLocation location, Category category, boolean flag, int index) {
      this.location = location;
      this.category = category;
      this.flag = flag;
      this.index = index;
   }

   public ResourceLocation getLocation() {
      return this.location;
   }

   public Category getCategory() {
      return this.category;
   }

   public boolean isFlag() {
      return this.flag;
   }

   public int getIndex() {
      return this.index;
   }

   /**
    * When World2.getArgs() returns null, entries match only if locations are equal by equals(),
    * categories are the same reference and flags match; the index is never compared. When it
    * returns non-null, every check is skipped and the result is just this entry's own flag.
    */
   @Override
   public boolean equals(Object object) {
      String[] strings = World2.getArgs();
      Object other = this;
      if (strings == null) {
         if (this == object) {
            return true;
         }

         if (!(object instanceof Catalog$Entry)) {
            return false;
         }

         other = object;
      }

      Catalog$Entry entry = (Catalog$Entry)other;
      if (strings == null) {
         if (!this.location.equals(entry.location)) {
            return false;
         }

         if (this.category != entry.category) {
            return false;
         }
      }

      boolean result = this.flag;
      if (strings != null) {
         return result;
      }

      return result == entry.flag;
   }

   /**
    * Combines location, category and flag in the 31-multiplier style and leaves out the index,
    * matching equals. Example: location hash 5, category hash 2, flag true gives 31 * (31 * 5 + 2)
    * + 1 = 4868.
    */
   @Override
   public int hashCode() {
      String[] strings = World2.getArgs();
      int categoryHash;
      // A null category contributes 0, so a category-less entry still hashes.
      if (strings == null && this.category == null) {
         categoryHash = 0;
      } else {
         categoryHash = this.category.hashCode();
      }

      int hash = 31 * (31 * this.location.hashCode() + categoryHash);
      boolean flagValue = this.flag;
      if (strings == null) {
         flagValue = flagValue;
      }

      return hash + (flagValue ? 1 : 0);
   }
}
