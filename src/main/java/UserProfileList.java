/*
 * Holds GameProfile entries in a UserCacheBase: createEntry turns each JSON object into a
 * UserProfileEntry, and getKeyString gives a profile's UUID string. getUsernames reads profile
 * names out of the entry map into an array, and findByName scans the same map for a name that
 * matches regardless of case.
 */
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;

public class UserProfileList extends UserCacheBase {
   public UserProfileList(File file) {
      super(file);
   }

   @Override
   public ConfigValue createEntry(JsonObject obj) {
      return new UserProfileEntry(obj);
   }

   @Override
   public String[] getUsernames() {
      // The array is sized from the map before iterating, so an empty map gives an empty array;
      // with null flags each entry fills the next slot in map iteration order.
      String[] self = new String[this.getEntryMap().size()];
      int i = 0;
      String[] flags = World2.controlFlags();
      Iterator iterator = this.getEntryMap().values().iterator();

      while(true) {
         if (iterator.hasNext()) {
            UserProfileEntry userProfileEntry = (UserProfileEntry)iterator.next();

            try {
               if (flags != null) {
                  return self;
               }

               self[i++] = ((GameProfile)userProfileEntry.getValue()).getName();
            } catch (WrappedException caught) {
               WrappedException pending = caught;

               try {
                  throw rethrow(pending);
               } catch (WrappedException again) {
                  WrappedException exc = again;

                  try {
                     throw rethrow(exc);
                  } catch (WrappedException last) {
                     WrappedException e = last;
                     throw rethrow(e);
                  }
               }
            }

            // With null flags the loop keeps going until the iterator runs out, then returns the
            // filled array.
            if (flags == null) {
               continue;
            }
         }

         return self;
      }
   }

   /**
    * Uses the UUID's standard string form, 36 characters with hyphens; a profile with a null id
    * throws NullPointerException here.
    */
   public String getIdString(GameProfile obj) {
      return obj.getId().toString();
   }

   /**
    * Returns the first profile in map iteration order whose name equals string ignoring case, or
    * null when none matches or the map is empty; a null string throws NullPointerException at the
    * first comparison.
    */
   public GameProfile findByName(String string) {
      String[] flags = World2.controlFlags();

      for (UserProfileEntry userProfileEntry : (Collection<UserProfileEntry>)this.getEntryMap().values()) {
         Object found;
         try {
            found = string;
            if (flags == null) {
               if (!string.equalsIgnoreCase(((GameProfile)userProfileEntry.getValue()).getName())) {
                  continue;
               }

               found = userProfileEntry.getValue();
            }
         } catch (WrappedException caught) {
            WrappedException pending = caught;

            try {
               throw rethrow(pending);
            } catch (WrappedException again) {
               WrappedException e = again;
               throw rethrow(e);
            }
         }

         return (GameProfile)found;
      }

      return null;
   }

   /**
    * The key is cast to GameProfile, so a key of any other type throws ClassCastException.
    */
   @Override
   public String getKeyString(Object obj) {
      return this.getIdString((GameProfile)obj);
   }

   // Returns the given exception unchanged so it can be thrown again
   private static WrappedException rethrow(WrappedException e) {
      return e;
   }
}
