/**
 * Builds eight stacked 8x8 slabs, each one unit tall, plus a 4x4x4 inner cube. renderAt spreads
 * the slabs vertically in proportion to the entity's interpolated squish factor. render then draws
 * the cube first, followed by every slab.
 */
public class SpiderModel extends Widget {
    public ModelPart[] legs;
    public ModelPart head;

    public SpiderModel() {
        legs = new ModelPart[8];
        for (int i2 = 0; i2 < legs.length; i2++) {
            int i3 = 0;
            // Slab i takes texture offset (0, i), except slabs 2 and 3, which use (24, 10) and
            // (24, 19).
            int i4 = i2;
            if (i2 == 2) {
                i3 = 24;
                i4 = 10;
            } else if (i2 == 3) {
                i3 = 24;
                i4 = 19;
            }
            legs[i2] = new ModelPart(this, i3, i4);
            // Slab i sits at y = 16 + i, so the stack covers y 16 to 23.
            legs[i2].addBox(-4F, 16 + i2, -4F, 8, 1, 8);
        }
        head = new ModelPart(this, 0, 16);
        head.addBox(-2F, 18F, -2F, 4, 4, 4);
    }

    @Override
    public void renderAt(Entity2 entity2, float f, float f1, float f2) {
        // The entity must be a slime (Player), or this cast throws ClassCastException.
        Player entityspider = (Player) entity2;
        // Interpolated squish factor, never below zero
        float f3 = entityspider.prevSquishFactor + (entityspider.squishFactor - entityspider.prevSquishFactor) * f2;
        if (f3 < 0.0F) {
            f3 = 0.0F;
        }
        for (int i = 0; i < legs.length; i++) {
            // Each slab shifts by -(4 - i) * f3 * 1.7. With f3 = 1, slab 0 moves by -6.8 and slab
            // 7 by 5.1, while slab 4 stays put, so the stack stretches about it.
            legs[i].rotationPointY = -(4 - i) * f3 * 1.7F;
        }
    }

    @Override
    public void render(Entity3 entity, float f, float f1, float f2, float f3, float f4, float f5) {
        // renderGlow receives the same arguments and the entity before any part is drawn.
        renderGlow(f, f1, f2, f3, f4, f5, entity);
        head.render(f5);
        ModelPart[] parts = (legs);
        int count = parts.length;
        for (int i = 0; i < count; i++) {
            ModelPart part = parts[i];
            part.render(f5);
        }
    }
}
