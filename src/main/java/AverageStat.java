/*
 * Averages base plus extra amount over a list of Player2 entries and converts the mean with
 * MathHelper.toInt; it is always enabled under the AVERAGE category.
 */
import java.util.List;

public class AverageStat extends NamedEntry {
    public AverageStat(String id) {
        super(id);
    }

    @Override
    public int countItems(List sortedEntities) {
        float sumUsage = 0f;
        for (Object entry : sortedEntities) {
            Player2 player2 = (Player2) entry;
            sumUsage += player2.getBaseAmount() + player2.getExtraAmount();
        }
        // An empty list skips the division, so the result is toInt of zero.
        if (sortedEntities.size() > 0) {
            sumUsage /= (float) sortedEntities.size();
        }
        return MathHelper.toInt(sumUsage);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Category getType() {
        return Category.AVERAGE;
    }
}
