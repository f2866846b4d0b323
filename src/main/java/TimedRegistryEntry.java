/*
 * Keeps a process-wide map from name to entry, filled by the constructor and read through the
 * static lookup methods. Each entry holds its category, description, style and recipe, and reports
 * a lifetime that grows with wall-clock time since creation.
 */
import java.util.Collection;
import java.util.HashMap;

public class TimedRegistryEntry {
   private static HashMap instances = new HashMap();
   private String category;
   private String name;
   private String description;
   private Style style;
   private Recipe recipe;
   private long baseTime;
   private long createdTime;

   public static TimedRegistryEntry get(String name) {
      return (TimedRegistryEntry)instances.get(name);
   }

   public static boolean contains(String name) {
      return instances.containsKey(name);
   }

   public static Collection getAll() {
      // This is a live view of the map, so later registrations and removals show up in it.
      return instances.values();
   }

   public static void remove(String name) {
      instances.remove(name);
   }

   public TimedRegistryEntry(String catName, String name, String description, Style style, Recipe recipe, long baseTime) {
      this.name = name;
      this.category = catName;
      this.description = description;
      this.style = style;
      this.recipe = recipe;
      this.baseTime = baseTime;
      this.createdTime = System.currentTimeMillis();
      // Registering under an existing name replaces the earlier entry.
      instances.put(name, this);
   }

   public String getName() {
      return this.name;
   }

   public String getCategory() {
      return this.category;
   }

   public String getDescription() {
      return this.description;
   }

   public Style getStyle() {
      return this.style;
   }

   public Recipe getRecipe() {
      return this.recipe;
   }

   public long getLifetime() {
      long delta = System.currentTimeMillis() - this.createdTime;
      // With baseTime 5000, two seconds after creation this returns 7000.
      return this.baseTime + delta;
   }

   public long getCreatedTime() {
      return this.createdTime;
   }
}
