/*
 * Keeps entries in a hash map keyed by each entry's parent; createMap must run before clearCache,
 * which empties that map.
 */
import com.google.common.collect.Maps;

import java.util.Map;

public class ContainerCache extends CacheBase {

	private Map cache;

	@Override
	public Map createMap() {
		cache = Maps.newHashMap();
		return cache;
	}

	public void addEntry(WeightedGroup curCategory) {
		putEntry(curCategory.getParent(), curCategory);
	}

	public void clearCache() {
		cache.clear();
	}
}
