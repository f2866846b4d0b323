/**
 * The giant creature that {@link ModeledEntity} shows looming over the view: an entity made only to be
 * drawn, never added to the world.
 */
public class CreatureModelEntity extends WanderingMob {

    public CreatureModelEntity(World2 world) {
        super(world);
    }

    /** Readies it to be drawn standing still: no limb swing, head and body turned straight ahead. */
    public void load() {
        // The previous swing amount is cleared as well, so any blend of the previous and current
        // swing also stays zero.
        this.limbSwing = this.limbSwingAmount = this.prevLimbSwingAmount = 0.0F;
        this.headYaw = this.bodyYaw = 0.0F;
    }
}
