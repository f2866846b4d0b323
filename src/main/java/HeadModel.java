/**
 * Adds an 8x8x8 box, inflated by 0.25 and textured from offset 32,0, over the inherited head.
 * renderGlow copies the head's X and Y rotation onto it; setAngles draws it at scale v after the
 * inherited step.
 */
public class HeadModel extends ModelHead {

    private final ModelPart part;

    public HeadModel() {
        super(0, 0, 64, 64);
        part = new ModelPart(this, 32, 0);
        part.addInflatedBox(-4f, -8f, -4f, 8, 8, 8, 0.25f);
        part.setRotationPoint(0f, 0f, 0f);
    }

    @Override
    public void setAngles(Entity3 entity, float x, float y, float z, float w, float h, float v) {
        super.setAngles(entity, x, y, z, w, h, v);
        part.render(v);
    }

    @Override
    public void renderGlow(float x, float y, float z, float w, float h, float v, Entity3 entity) {
        super.renderGlow(x, y, z, w, h, v, entity);
        part.rotateAngleY = head.rotateAngleY;
        part.rotateAngleX = head.rotateAngleX;
    }
}
