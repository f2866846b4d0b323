/*
 * LinkedHashMap-based cache that, whenever an entry is added, passes the eldest entry's id to
 * FontContext.evict and then decides whether to drop that entry.
 */
import java.util.LinkedHashMap;
import java.util.Map;
import org.newdawn.slick.UnicodeFont;

public class FontContext$2 extends LinkedHashMap {
	public final UnicodeFont owner;

	public FontContext$2(UnicodeFont owner, int initialCapacity, float loadFactor, boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.owner = owner;
	}

	@Override
	public boolean removeEldestEntry(Map.Entry eldest) {
		String[] flags = World2.getFlags();
		FontContext$CacheEntry v = (FontContext$CacheEntry) eldest.getValue();
		// The eldest value's id goes to evict on every insertion, before the size test below
		// decides whether the entry is removed.
		if (v != null) FontContext.evict(this.owner, v.id);

		int size = size();
		if (flags == null) {
			// evict once the cache holds more than 200 entries
			size = size > 200 ? 1 : 0;
		}

		return (size & 1) != 0;
	}
}
