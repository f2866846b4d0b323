/**
 * A lone head model (a skull on a block): an 8x8x8 head at the pivot, turned by the head yaw and pitch. Its draw is
 * {@code setAngles}, which {@link #render} calls.
 */
public class ModelHead extends Widget {
    public ModelPart head;

    /** The head from texture offset u,v of a textureWidth x textureHeight sheet. */
    public ModelHead(int u, int v, int textureWidth, int textureHeight) {
        // Set before the part is made, since ModelPart copies the texture size when constructed.
        this.tileWidth = textureWidth;
        this.tileHeight = textureHeight;
        this.head = new ModelPart(this, u, v);
        // The box spans x and z from -4 to 4 and y from -8 to 0, so the head sits above the pivot.
        this.head.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        // setAngles both poses and draws.
        this.setAngles(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
    }

    /** Poses the head from the yaw and pitch (degrees) and draws it. */
    public void setAngles(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        // The angles must be set before head.render or the previous pose is drawn.
        this.renderGlow(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        this.head.render(scale);
    }

    @Override
    public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity3 entity) {
        super.renderGlow(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        // Degrees to radians: 90 becomes pi/2.
        this.head.rotateAngleY = headYaw * (float) Math.PI / 180.0F;
        this.head.rotateAngleX = headPitch * (float) Math.PI / 180.0F;
    }
}
