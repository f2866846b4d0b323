/*
 * Holds a world and a position and fetches that position's data and tile entity only when first
 * requested, keeping results for later calls. adapt wraps a predicate so it can test a holder
 * through its data.
 */
import com.google.common.base.Predicate;

public class LazyHolder {
	private final World2 loader;
	private final BlockPos2 key;
	private final boolean cacheable;
	private DataContainer cachedValue;
	private TileEntity secondaryValue;
	private boolean secondaryLoaded;

	public LazyHolder(World2 loader, BlockPos2 key, boolean cacheable) {
		this.loader = loader;
		this.key = key;
		this.cacheable = cacheable;
	}

	public DataContainer getCachedValue() {
		DataContainer value = this.cachedValue;
		if (value != null) {
			return value;
		}
		// Non-cacheable holders read data only at loaded positions and return null otherwise;
		// cacheable ones read regardless.
		if (!cacheable && !loader.isLoaded(key)) {
			return null;
		}
		// A null result leaves cachedValue null, so the next call asks the loader again, unlike
		// the tile entity lookup below.
		return (this.cachedValue = loader.getData(key));
	}

	public TileEntity getSecondaryValue() {
		TileEntity value = this.secondaryValue;
		if (value != null) {
			return value;
		}
		// the lookup runs only once, even when it returned null
		if (secondaryLoaded) {
			return null;
		}
		this.secondaryValue = loader.getTileEntity(key);
		secondaryLoaded = true;
		return secondaryValue;
	}

	public BlockPos2 getKey() {
		return key;
	}

	public static Predicate adapt(Predicate predicate) {
		return new PredicateAdapter(predicate);
	}
}
