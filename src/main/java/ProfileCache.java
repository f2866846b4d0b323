/*
 * Persistent cache of Minecraft GameProfile entries on top of UserCacheBase, which handles storage
 * in the given file. Each profile is stored under the string form of its UUID, built by profileKey
 * and reached through getKey. Entries are rebuilt from JSON as ProfileEntry objects. Lookups by
 * name scan every stored entry, because the map is keyed by id and not by name.
 */
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public class ProfileCache extends UserCacheBase {
   public ProfileCache(File file) {
      super(file);
   }

   /**
    * Called by the base class for each JSON object read back from the file.
    */
   @Override
   public ConfigValue deserialize(JsonObject jsonObject) {
      return new ProfileEntry(jsonObject);
   }

   /**
    * Looks the profile up by its UUID key, so a profile with the same id and a different name
    * still counts as contained.
    */
   public boolean contains(GameProfile gameProfile) {
      return this.containsKey(gameProfile);
   }

   /**
    * The array is sized from the entry count, then filled in the map's iteration order, so the
    * order is not fixed.
    */
   @Override
   public String[] getNames() {
      String[] strings = new String[this.getEntries().size()];
      int index = 0;
      String[] flags = World2.getArgs();

      String[] result;
      // The assignment in the loop header stores each profile name and moves the index forward by
      // one.
      for(Iterator iterator = this.getEntries().values().iterator(); iterator.hasNext(); strings[index++] = ((GameProfile)((ProfileEntry)iterator.next()).getValue()).getName()) {
         result = strings;
         if (flags != null) {
            return result;
         }
      }

      result = strings;
      return result;
   }

   /**
    * The key is the profile UUID's string form; a profile with a null id fails here.
    */
   public String profileKey(GameProfile gameProfile) {
      return gameProfile.getId().toString();
   }

   /**
    * Linear, case-insensitive scan that returns the first profile whose name matches, or null when
    * nothing matches or the cache is empty.
    */
   public GameProfile getProfileByName(String string) {
      String[] strings = World2.getArgs();
      Iterator iterator = this.getEntries().values().iterator();

      while(iterator.hasNext()) {
         ProfileEntry entry = (ProfileEntry)iterator.next();
         if (strings != null) {
            return (GameProfile)(Object)string;
         }

         if (string.equalsIgnoreCase(((GameProfile)entry.getValue()).getName())) {
            return (GameProfile)entry.getValue();
         }
      }

      return null;
   }

   /**
    * Bridges the base class's untyped key lookup to profileKey; anything other than a GameProfile
    * fails the cast.
    */
   @Override
   public String getKey(Object object) {
      return this.profileKey((GameProfile)object);
   }
}
