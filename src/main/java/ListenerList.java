/*
 * Hands out ChunkEventListener entries from a list by index, with a parent Navigable and a count
 * kept alongside. Negative or out-of-range indexes and null slots yield Navigator.EMPTY instead of
 * the stored entry.
 */
import com.google.common.base.Objects;

import java.util.List;

public class ListenerList {

    private final Navigable parent;
    private final List elements;
    private final int count;

    public ListenerList(Navigable navigable, List list, int i) {
        super();
        parent = navigable;
        elements = list;
        count = i;
    }

    public ChunkEventListener getOrDefault(int i) {
        String[] strings = World2.strings();
        try {
            if(strings == null) {
                if(i < 0) {
                    return Navigator.EMPTY;
                }
            }
            if(i < elements.size()) {
                return (ChunkEventListener) Objects.firstNonNull(elements.get(i), Navigator.EMPTY);
            }
            return Navigator.EMPTY;
        } catch(WrappedException wrappedexception) {
            throw wrappedexception;
        }
    }

    /**
     * The count is stored apart from the list and plays no part in getOrDefault's range check.
     */
    public int getCount() {
        return count;
    }
}
