/**
 * Builds a five-part box model and poses it each frame. The constructor places head, two wings,
 * body and tail on a 64x64 texture at stacked heights. render first calls renderGlow to set angles
 * from yaw and pitch, then draws body, tail, head and wings.
 */
public class DragonModel extends Widget {
	public ModelPart head;

	public ModelPart leftWing;

	public ModelPart rightWing;

	public ModelPart body;

	public ModelPart tail;

	public DragonModel() {
		float scaleFactor = 0.0F;
		float f1 = 4.0F;
		this.head = (new ModelPart(this, 0, 0)).setTextureSize(64, 64);
		// scaleFactor is 0, so every box gets an inflation of -0.5, shrinking it by half a unit on
		// each side.
		this.head.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scaleFactor - 0.5F);
		this.head.setRotationPoint(0.0F, 0.0F + f1, 0.0F);
		this.leftWing = (new ModelPart(this, 32, 0)).setTextureSize(64, 64);
		this.leftWing.addInflatedBox(-1.0F, 0.0F, -1.0F, 12, 2, 2, scaleFactor - 0.5F);
		// With f1 at 4, the wings pivot at height 4+9-7 = 6, the body at 13 and the tail at 24.
		this.leftWing.setRotationPoint(0.0F, 0.0F + f1 + 9.0F - 7.0F, 0.0F);
		this.rightWing = (new ModelPart(this, 32, 0)).setTextureSize(64, 64);
		this.rightWing.addInflatedBox(-1.0F, 0.0F, -1.0F, 12, 2, 2, scaleFactor - 0.5F);
		this.rightWing.setRotationPoint(0.0F, 0.0F + f1 + 9.0F - 7.0F, 0.0F);
		this.body = (new ModelPart(this, 0, 16)).setTextureSize(64, 64);
		this.body.addInflatedBox(-5.0F, -10.0F, -5.0F, 10, 10, 10, scaleFactor - 0.5F);
		this.body.setRotationPoint(0.0F, 0.0F + f1 + 9.0F, 0.0F);
		this.tail = (new ModelPart(this, 0, 36)).setTextureSize(64, 64);
		this.tail.addInflatedBox(-6.0F, -12.0F, -6.0F, 12, 12, 12, scaleFactor - 0.5F);
		this.tail.setRotationPoint(0.0F, 0.0F + f1 + 9.0F + 11.0F, 0.0F);
	}

	@Override
	public void renderGlow(float f, float f1, float f2, float f3, float f4, float f5, Entity3 entity) {
		super.renderGlow(f, f1, f2, f3, f4, f5, entity);
		// Dividing degrees by 57.295776 (180/pi) gives radians; the body turns a quarter of the
		// head's yaw, so 40 degrees of yaw gives 10 degrees.
		this.head.rotateAngleY = f3 / 57.295776F;
		this.head.rotateAngleX = f4 / 57.295776F;
		this.body.rotateAngleY = f3 / 57.295776F * 0.25F;
		float f6 = MathHelper.sin(this.body.rotateAngleY);
		float f7 = MathHelper.cos(this.body.rotateAngleY);
		// A fixed, opposite roll of one radian tilts the two wings symmetrically.
		this.leftWing.rotateAngleZ = 1.0F;
		this.rightWing.rotateAngleZ = -1.0F;
		this.leftWing.rotateAngleY = 0.0F + this.body.rotateAngleY;
		// Adding pi turns the right wing to face the other way.
		this.rightWing.rotateAngleY = (float) Math.PI + this.body.rotateAngleY;
		// Each wing pivot sits 5 units from the centre along the body's turned sideways axis, so
		// the wings follow the body's turn.
		this.leftWing.rotationPointX = f7 * 5.0F;
		this.leftWing.rotationPointZ = -f6 * 5.0F;
		this.rightWing.rotationPointX = -f7 * 5.0F;
		this.rightWing.rotationPointZ = f6 * 5.0F;
	}

	@Override
	public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scaleFactor) {
		this.renderGlow(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
		this.body.render(scaleFactor);
		this.tail.render(scaleFactor);
		this.head.render(scaleFactor);
		this.leftWing.render(scaleFactor);
		this.rightWing.render(scaleFactor);
	}
}
