/*
 * A Marker that keeps the item collection given at construction and returns that same reference.
 */
import java.util.Collection;

public class ItemsHolder implements Marker  {
	private final Collection items;

	public ItemsHolder(Collection items) {
		this.items = items;
    }

	public Collection getItems() {
        return items;
    }
}
