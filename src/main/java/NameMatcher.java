/**
 * Picks the first property holder whose properties all agree with a set of named items.
 * findMatching walks the holders in order and asks allNamesMatch for each one. allNamesMatch looks
 * up an item for each property name through findByName, then compares that item's exact or folded
 * name to the property value through GameRules.matches.
 */
public class NameMatcher {
   
   public NameMatcher() {
   }
   public static NamedItem findByName(String name, NamedItem[] items) {
      if (items == null) {
         return null;
      }
      // Linear scan using String.equals, so lookup is case-sensitive and the first of any
      // duplicate names wins.
      for (NamedItem namedItem : items) {
         if (namedItem.getName().equals(name)) {
            return namedItem;
         }
      }

      return null;
   }

   public static PropertyHolder findMatching(PropertyHolder[] holders, NamedItem[] items, boolean caseSensitive) {
      if (holders == null) {
         return null;
      }
      for (PropertyHolder propertyHolder : holders) {
         if (allNamesMatch(propertyHolder, items, caseSensitive)) {
            return propertyHolder;
         }
      }

      return null;
   }

   public static boolean allNamesMatch(PropertyHolder propertyHolder, NamedItem[] items, boolean caseSensitive) {
      if (propertyHolder == null) {
         return false;
      } else if (items == null) {
         return false;
      } else {
         // A holder with no property names, or none with a matching item, passes vacuously and
         // returns true.
         for (String propertyName : propertyHolder.getPropertyNames()) {
            NamedItem item = findByName(propertyName, items);
            if (item == null) {
               // properties without a matching item are skipped
               continue;
            }

            // The flag only chooses which item string is compared; the property value is passed
            // unchanged.
            String itemValue = caseSensitive ? item.getExactName() : item.getFoldedName();
            String propertyValue = propertyHolder.getProperty(propertyName);
            if (!GameRules.matches(itemValue, propertyValue)) {
               return false;
            }
         }

         return true;
      }
   }
}
