/**
 * Scales by level: if category matches SYNERGY's, -0.5 per step (level 2 gives -1.5), otherwise
 * 1.3 per step (3.9).
 */
public class DecayAttribute extends NumericValue {
    public DecayAttribute(int kind, ResourceLocation type, boolean maxed, int capacity) {
        super(kind, type, maxed, capacity);
    }

    @Override
    public double scaleFor(int level, Entity5 provider) {
        return category == NumericValue.SYNERGY.category ? -0.5f * (level + 1) : 1.3 * (level + 1);
    }
}
