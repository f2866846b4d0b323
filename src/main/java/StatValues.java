import java.util.HashMap;
import java.util.Map;

/**
 * The player's count of each statistic.
 */
public class StatValues {

    private final Map<ListEntry, Integer> values = new HashMap<>();

    public int getSortKey(ListEntry stat) {
        // A statistic that was never increased reads 0.
        return this.values.getOrDefault(stat, 0);
    }

    /** Adds to a statistic's count; a missing statistic (null) counts nothing. */
    public void increase(ListEntry stat, int amount) {
        if (stat != null) {
            // Starts the count at amount or adds to it; a negative amount lowers it.
            this.values.merge(stat, amount, Integer::sum);
        }
    }
}
