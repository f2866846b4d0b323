/**
 * One effect of an {@link EffectGroup}: draws over the player's biped model with the group's time and angle.
 */
public interface LayerLookup {

    /** Draws this effect for the player on the parent model. */
    void render(HumanoidModel5 parent, AbstractClientPlayer player, float time, float angle);
}
