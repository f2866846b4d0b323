/**
 * Callback pair notified when a LifecycleListener entry is added or removed.
 */
public interface EntryListener {
	void onAdded(LifecycleListener entry);

	void onRemoved(LifecycleListener lifecycleListener);
}
