/*
 * Keeps GameProfile entries keyed by each profile's UUID string, builds them from JSON through
 * GameProfileEntry, and answers lookups by profile or by name ignoring case. The entry map comes
 * from the base class. getKey turns a profile into its UUID string, and the methods here only read
 * the map.
 */
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

/**
 * User cache class that links unique identifiers to GameProfiles.
 */
public class GameProfileCache extends UserCacheBase {
    public GameProfileCache(File file) {
        super(file);
    }

    @Override
    public ConfigValue deserializeEntry(JsonObject json) {
        return new GameProfileEntry(json);
    }

    @Override
    public String[] getNames() {
        // The array is sized from the map before the loop, so it holds one slot per entry. The
        // loop body fetches each entry, then the update clause stores that entry's name and
        // advances the index.
        String[] cache = new String[this.getEntries().size()];
        int index = 0;

        ConfigValue entry;
        for (Iterator iterator = this.getEntries().values().iterator();
             iterator.hasNext();
             cache[index++] = ((GameProfile) ((GameProfileEntry) entry).getValue()).getName())
                entry = (GameProfileEntry) iterator.next();

        return cache;
    }

    public boolean containsProfile(GameProfile profile) {
        GameProfileEntry entry = (GameProfileEntry) this.getEntry(profile);

        // A missing entry and an expired entry both count as absent.
        return entry != null && !entry.isExpired();
    }

    @Override
    public String getKey(Object obj) {
        return this.getProfileKey((GameProfile) obj);
    }

    public String getProfileKey(GameProfile profile) {
        // The key uses only the UUID, so profiles with the same id but different names share one
        // key.
        return profile.getId().toString();
    }

    public GameProfile getProfileByName(String name) {
        Iterator iterator = this.getEntries().values().iterator();

        Object entry;

        // This is a linear scan that returns the first profile whose name matches, ignoring case,
        // or null when none does. Expiry is not checked here.
        do {
            if (!iterator.hasNext()) return null;

            entry = (GameProfileEntry) iterator.next();
        } while (!name.equalsIgnoreCase(((GameProfile) ((GameProfileEntry) entry).getValue()).getName()));

        return (GameProfile) ((GameProfileEntry) entry).getValue();
    }
}
