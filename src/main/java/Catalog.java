/*
 * Holds sections keyed by name and loads them from JSON through a Gson instance that registers
 * custom adapters for Catalog and Catalog$Entry. A catalog is built either from section objects or
 * by merging other catalogs' maps, and callers then fetch sections by name. getSection throws
 * Catalog$Failure when no section has the name, instead of returning null.
 */
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Catalog {
   public static final Gson GSON;
   /**
    * Section name to Catalog$Section; entries are added only by the constructors.
    */
   private final Map sections;

   /**
    * Parses the whole JSON stream through GSON, so the registered Catalog adapter decides how the
    * catalog is built.
    */
   public static Catalog fromReader(Reader reader) {
      return (Catalog)GSON.fromJson(reader, Catalog.class);
   }

   /**
    * Each element must be a Catalog$Section, or the cast fails. A later section with the same name
    * replaces an earlier one.
    */
   public Catalog(Collection collection) {
      String[] strings = World2.getArgs();
      this.sections = Maps.newHashMap();
      Iterator iterator = collection.iterator();

      do {
         if (!iterator.hasNext()) {
            return;
         }

         Catalog$Section section = (Catalog$Section)iterator.next();
         this.sections.put(Catalog$Section.getName(section), section);
      } while(strings == null);

   }

   /**
    * Merges catalogs in list order with putAll, so when two catalogs share a section name, the one
    * later in the list wins.
    */
   public Catalog(List list) {
      String[] strings = World2.getArgs();
      this.sections = Maps.newHashMap();
      Iterator iterator = list.iterator();

      do {
         if (!iterator.hasNext()) {
            return;
         }

         Catalog catalog = (Catalog)iterator.next();
         this.sections.putAll(catalog.sections);
      } while(strings == null);

   }

   /**
    * The name must match a key exactly; a miss throws rather than returning null.
    */
   public Catalog$Section getSection(String string) {
      String[] strings = World2.getArgs();
      Catalog$Section section = (Catalog$Section)this.sections.get(string);
      if (strings != null) {
         return section;
      }

      if (section != null) {
         return section;
      }

      throw new Catalog$Failure(this);
   }

   /**
    * With World2.getArgs() null, catalogs are equal when their section maps are equal, which
    * compares both names and sections. Otherwise the result is always true.
    */
   @Override
   public boolean equals(Object object) {
      String[] strings = World2.getArgs();
      if (strings == null) {
         if (this == object) {
            return true;
         }
      }

      if (strings != null) {
         return this instanceof Catalog;
      }

      if (object instanceof Catalog) {
         Catalog catalog = (Catalog)object;
         return this.sections.equals(catalog.sections);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.sections.hashCode();
   }

   static {
      // Built once when the class loads, so fromReader can use GSON with its adapters already
      // registered.
      GSON = (new GsonBuilder()).registerTypeAdapter(Catalog.class, new Catalog$Adapter()).registerTypeAdapter(Catalog$Entry.class, new Catalog$Entry$Adapter()).create();
   }
}
