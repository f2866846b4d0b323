import java.util.BitSet;
import java.util.Set;

/**
 * Which pairs of a section's six faces see each other through the section's open cells, as the
 * visibility graph of a compiled section finds them.
 */
public class ActionMatcher {
    private static final int COUNT = Direction3.values().length;
    /**
     * One bit per ordered face pair: 6 faces give 36 bits, at first + second * 6.
     */
    private final BitSet pairs = new BitSet(COUNT * COUNT);

    /** Marks every face pair visible, or none. */
    public void setAllVisible(boolean visible) {
        this.pairs.set(0, COUNT * COUNT, visible);
    }

    /** Marks every pair among the given faces visible: they were reached from one open region. */
    public void setManyVisible(Set<Direction3> faces) {
        for (Direction3 a : faces) {
            for (Direction3 b : faces) {
                // Pairs a face with itself too, so each listed face also sees itself.
                this.setVisible(a, b, true);
            }
        }
    }

    public void setVisible(Direction3 first, Direction3 second, boolean visible) {
        // Both orders are set, so matches gives the same answer whichever face comes first.
        this.pairs.set(first.ordinal() + second.ordinal() * COUNT, visible);
        this.pairs.set(second.ordinal() + first.ordinal() * COUNT, visible);
    }

    /** Whether a line of sight enters by one face and leaves by the other. */
    public boolean matches(Direction3 first, Direction3 second) {
        return this.pairs.get(first.ordinal() + second.ordinal() * COUNT);
    }
}
