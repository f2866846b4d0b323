/**
 * The slime's gel: one 8x8x8 cube standing on the feet (y 16 to 24, where the slime's slabs lie), its
 * texture at the given row.
 */
public class CreatureModel extends Widget {
    private final ModelPart body;

    public CreatureModel(int textureOffsetY) {
        this.body = new ModelPart(this, 0, textureOffsetY);
        // The box starts at (-4, 16, -4) and is 8 each way, so x and z run from -4 to 4 and y from
        // 16 to 24.
        this.body.addBox(-4.0F, 16.0F, -4.0F, 8, 8, 8);
    }

    @Override
    public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        this.body.render(scale);
    }
}
