/**
 * Record of a cached item holding a key, label, size, timestamp, kind and three flags; hidden is
 * taken from the hasLayouts argument. compareTo casts its argument to CacheEntry, so any other
 * type throws ClassCastException. Ordering puts larger sizes first: size 10 against 5 yields -1.
 * Equal sizes fall back to key order. When World2.getTags() returns non-null, a smaller size does
 * not return 1, so that pair also falls through to key order.
 */
public class CacheEntry implements Comparable {

  private final String     key;
  private final String     label;
  private final long       size, timestamp;
  private final ModeType    kind;
  private final boolean    enabled, pinned, hidden;

  public CacheEntry(String key, String label, long size, long timestamp, ModeType kind, boolean isEnabled, boolean isPinned, boolean hasLayouts) {
    this.key       = key;
    this.label     = label;
    this.size      = size;
    this.timestamp = timestamp;
    this.kind      = kind;
    this.enabled   = isEnabled;
    this.pinned    = isPinned;
    this.hidden    = hasLayouts;
  }
  public String getKey() {
    return key;
  }
  public String getLabel() {
    return label;
  }
  public long getTimestamp() {
    return timestamp;
  }
  public boolean isEnabled() {
    return enabled;
  }
  public long  getSize() {
    return size;
  }
  public int compareEntries(CacheEntry that) {
	String[] ENCObjectFullBright = World2.getTags();
    if (ENCObjectFullBright == null && this.size < that.size) {
      return 1;
    } else if (this.size > that.size) {
      return -1;
    }
    return this.key.compareTo(that.key);
  }
  public ModeType getKind() {
    return kind;
  }
  public boolean isPinned() {
    return pinned;
  }
  public boolean isHidden() {
    return hidden;
  }
  @Override
  public int compareTo(Object t) {
    return compareEntries((CacheEntry) t);
  }
}
