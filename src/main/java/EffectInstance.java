/**
 * A status effect on an entity: which effect (by id), the ticks it has left and its level
 * (amplifier, 0 for level I).
 */
public class EffectInstance {

    private final int potionId;
    private int duration;
    private final int amplifier;

    public EffectInstance(int potionId, int duration, int amplifier) {
        this.potionId = potionId;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int getPotionID() {
        return this.potionId;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getAmplifier() {
        return this.amplifier;
    }

    /** One tick on the entity: the effect acts when due and a tick runs out; false once it has ended. */
    public boolean onUpdate(Entity2 entity) {
        // At zero or below nothing runs, and the call reports the effect ended at once.
        if (this.duration > 0) {
            NumericValue potion = NumericValue.getById(this.potionId);
            // An unknown id still counts down; isEnabled gets the ticks left and the level.
            if (potion != null && potion.isEnabled(this.duration, this.amplifier)) {
                potion.performEffect(entity, this.amplifier);
            }
            --this.duration;
        }
        return this.duration > 0;
    }
}
