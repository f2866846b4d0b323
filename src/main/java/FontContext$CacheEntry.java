/**
 * Mutable holder for one cache entry; FontContext$2 reads its id when evicting.
 */
public class FontContext$CacheEntry {
	public Object payload;
	public boolean pinned;
	public int id;
	public short width;
	public short height;
	public Short sortKey;
}
