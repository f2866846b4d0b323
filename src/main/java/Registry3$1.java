/*
 * Orders Label objects by comparing their toString text lexicographically, so two labels with the
 * same text compare as equal.
 */
import java.util.Comparator;

public class Registry3$1 implements Comparator {
    public final Registry3 this$0;

    public Registry3$1(final Registry3 this$0) {
        this.this$0 = this$0;
    }

    public int compareLabels(final Label first, final Label last) {
        return first.toString().compareTo(last.toString());
    }

    @Override
    public int compare(final Object first, final Object second) {
        // Throws ClassCastException if either argument is not a Label.
        return this.compareLabels((Label)first, (Label)second);
    }
}
