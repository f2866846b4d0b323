import java.util.Random;

/**
 * Sets variant to one of four NumericValue ids from a roll of 0 to 4.
 */
public class RandomVariantPicker implements Tagged2
{
    public int variant;
    
    public void pickVariant(final Random random) {
        final String[] tags = World2.getTags();
        final int roll = random.nextInt(5);
        // With non-null tags only rolls 0 and 1 assign invisibility; other rolls leave variant
        // unchanged.
        if (tags != null) {
            if (roll <= 1) {
                this.variant = NumericValue.invisibility.id;
            }
            return;
        }
        // Rolls 0 and 1 give speed (2 in 5), 2 strength, 3 regeneration and 4 invisibility, so
        // every roll assigns a value.
        if (roll <= 1) {
            this.variant = NumericValue.speed.id;
        }
        else if (roll <= 2) {
            this.variant = NumericValue.strength.id;
        }
        else if (roll <= 3) {
            this.variant = NumericValue.regeneration.id;
        }
        else if (roll <= 4) {
            this.variant = NumericValue.invisibility.id;
        }
    }
}
