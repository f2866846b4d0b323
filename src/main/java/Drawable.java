/**
 * A render layer: drawn over a living entity's model after it, with the same pose values
 * (limb swing, its amount, the partial tick, the age, the head's yaw and pitch, the model scale).
 */
public interface Drawable {
    /**
     * Called after the model is drawn, with the same values it was posed with.
     */
    void drawQuad(Entity2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
            float headYaw, float headPitch, float scale);

    /** Whether the layer draws with the model's texture still bound (true) or binds its own. */
    boolean isReady();
}
