/*
 * Keeps a global registry of named entries, where each constructor call adds the entry to a list
 * of all entries, an id-keyed map and a set of keys. Static calls look entries up by id to raise a
 * reference count or set a flag; consumeToken spends that count one at a time, and resetAll clears
 * both. setId does not touch the id map, so rebuildRegistry has to run after ids change.
 */
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RegistryEntry2 implements Comparable {
    private static final List allEntries = Lists.newArrayList();
    /**
     * Keyed by current id, it holds whichever instance was put last for an id, so with duplicate
     * ids only the later entry stays reachable.
     */
    private static final IntHashMap registry = new IntHashMap();
    private static final Set names = Sets.newHashSet();
    private final String unlocalizedName;
    private final int initialId;
    private final String key;
    private int id;
    public boolean flagged;
    public int refCount;

    /**
     * Id 0 is skipped without a lookup.
     */
    public static void retain(int entryId) {
        String[] flags = World2.getFlags();
        if (entryId != 0) {
            RegistryEntry2 entry = (RegistryEntry2) registry.get(entryId);
            if (flags != null || entry != null) {
                entry.refCount++;
            }
        }
    }

    public static void setFlagById(int entryId, boolean flag) {
        String[] flags = World2.getFlags();
        if (entryId != 0) {
            RegistryEntry2 entry = (RegistryEntry2) registry.get(entryId);
            if (flags != null || entry != null) {
                entry.flagged = flag;
            }
        }
    }

    public static void resetAll() {
        String[] flags = World2.getFlags();
        Iterator iterator = allEntries.iterator();
        while (iterator.hasNext()) {
            ((RegistryEntry2) iterator.next()).reset();
            if (flags != null) break;
        }
    }

    public static void rebuildRegistry() {
        // Cleared first so that an entry whose id changed through setId is no longer found under
        // its old id.
        registry.clear();
        String[] flags = World2.getFlags();
        Iterator iterator = allEntries.iterator();
        while (true) {
            if (iterator.hasNext()) {
                RegistryEntry2 entry = (RegistryEntry2) iterator.next();
                registry.put(entry.id, entry);
                if (flags == null) continue;
            }
            return;
        }
    }

    public static Set getNames() {
        return names;
    }

    public RegistryEntry2(String unlocalizedName, int id, String key) {
        this.unlocalizedName = unlocalizedName;
        this.id = id;
        this.initialId = id;
        this.key = key;
        allEntries.add(this);
        registry.put(id, this);
        // names is a set, so a repeated key is stored once.
        names.add(key);
    }

    public boolean isFlagged() {
        return flagged;
    }

    public String getKey() {
        return key;
    }

    /**
     * On the main path, a refCount of 0 returns false with no change; otherwise refCount is
     * decremented and true is returned, so two retain calls allow two successful consumes.
     */
    public boolean consumeToken() {
        String[] flags = World2.getFlags();
        if (flags == null) {
            if (refCount == 0) {
                return false;
            }
        } else {
            return (refCount & 1) != 0;
        }
        refCount--;
        return true;
    }

    private void reset() {
        this.refCount = 0;
        this.flagged = false;
    }

    public String getName() {
        return unlocalizedName;
    }

    public int getInitialId() {
        return initialId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int compareEntries(RegistryEntry2 other) {
        String[] flags = World2.getFlags();
        // Orders by translated key and breaks a tie with the translated unlocalized name.
        int result = Localization.translate(key, new Object[0]).compareTo(Localization.translate(other.key, new Object[0]));
        if (flags == null && result == 0) {
            result = Localization.translate(unlocalizedName, new Object[0]).compareTo(Localization.translate(other.unlocalizedName, new Object[0]));
        }
        return result;
    }

    @Override
    public int compareTo(Object other) {
        return compareEntries((RegistryEntry2) other);
    }
}
