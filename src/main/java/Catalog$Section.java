/*
 * A named list of entries. Catalog keys its section map by this name through the static getName
 * accessor, because the class has no instance getter for the name.
 */
import java.util.List;

public class Catalog$Section {
   private final String name;
   private final List entries;

   public Catalog$Section(String name, List entries) {
      this.name = name;
      this.entries = entries;
   }

   public List getEntries() {
      return this.entries;
   }

   /**
    * With World2.getArgs() null, two sections match only when their names and their entry lists
    * are both equal. Otherwise only the names are compared, against this object itself.
    */
   @Override
   public boolean equals(Object object) {
      String[] strings = World2.getArgs();
      Object other = this;
      if (strings == null) {
         if (this == object) {
            return true;
         }

         if (!(object instanceof Catalog$Section)) {
            return false;
         }

         other = object;
      }

      Catalog$Section section = (Catalog$Section)other;
      boolean equal = this.name.equals(section.name);
      if (strings != null) {
         return equal;
      }

      if (!equal) {
         return false;
      }

      return this.entries.equals(section.entries);
   }

   /**
    * The hash uses the same two fields as equals: 31 * name hash + entries hash.
    */
   @Override
   public int hashCode() {
      return 31 * this.name.hashCode() + this.entries.hashCode();
   }

   /**
    * Static so Catalog can read the private name while building its name-to-section map.
    */
   public static String getName(Catalog$Section section) {
      return section.name;
   }
}
