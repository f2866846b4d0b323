/**
 * One effect of an {@link EffectGroup}: draws over the player's biped model with the group's time and angle.
 */
public interface LayerLookup {

    /** Draws this effect for the player on the parent model. */
    void render(HumanoidModel5 parent, AbstractClientPlayer player, float time, float angle);

    /** The model's part in the slot (its parts in the order they were made), or null past the last. */
    static ModelPart find(Widget model, int slot) {
        // A slot past the end gives null, and a negative slot throws. Each entry must be a
        // ModelPart.
        return slot < model.entries.size() ? (ModelPart) model.entries.get(slot) : null;
    }
}
