/**
 * Entity model of a cube body with twelve spikes arranged in three rings of four. render first
 * calls renderGlow to place each spike from ageInTicks and to turn the body toward the head, then
 * draws the body and spikes.
 */
public class SpikeRingModel extends Widget {

	private ModelPart body;
	private final ModelPart[] spikes = new ModelPart[12];

	public SpikeRingModel() {
		for (int i = 0; i < this.spikes.length; ++i) {
			this.spikes[i] = new ModelPart(this, 0, 16);
			this.spikes[i].addBox(0.0F, 0.0F, 0.0F, 2, 8, 2);
		}

		this.body = new ModelPart(this, 0, 0);
		this.body.addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
	}

	@Override
	public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		this.renderGlow(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		this.body.render(scale);

		for (int i = 0; i < this.spikes.length; ++i) {
			this.spikes[i].render(scale);
		}
	}

	@Override
	public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity3 entity) {
		// Top ring has radius 9 around y -2 and spins opposite the middle ring; its spikes sit 1
		// radian apart.
		float angle = ageInTicks * (float) Math.PI * -0.1F;
		for (int i = 0; i < 4; ++i) {
			// Y bobs within ±1 of the ring height, and the i*2 phase keeps spikes out of step.
			this.spikes[i].rotationPointY = -2.0F + MathHelper.cos(((float) (i * 2) + ageInTicks) * 0.25F);
			this.spikes[i].rotationPointX = MathHelper.cos(angle) * 9.0F;
			this.spikes[i].rotationPointZ = MathHelper.sin(angle) * 9.0F;
			angle += 1.0f;
		}

		// Middle ring has radius 7 around y 2 and turns slowly in the positive direction.
		angle = 0.7853982F + ageInTicks * (float) Math.PI * 0.03F;

		for (int i = 4; i < 8; ++i) {
			this.spikes[i].rotationPointY = 2.0F + MathHelper.cos(((float) (i * 2) + ageInTicks) * 0.25F);
			this.spikes[i].rotationPointX = MathHelper.cos(angle) * 7.0F;
			this.spikes[i].rotationPointZ = MathHelper.sin(angle) * 7.0F;
			angle += 1.0f;
		}

		// Bottom ring has radius 5 near y 11 and turns faster than the middle ring, in the top
		// ring's direction.
		angle = 0.47123894F + ageInTicks * (float) Math.PI * -0.05F;

		for (int i = 8; i < 12; ++i) {
			this.spikes[i].rotationPointY = 11.0F + MathHelper.cos(((float) i * 1.5F + ageInTicks) * 0.5F);
			this.spikes[i].rotationPointX = MathHelper.cos(angle) * 5.0F;
			this.spikes[i].rotationPointZ = MathHelper.sin(angle) * 5.0F;
			angle += 1.0f;
		}

		// Dividing by 57.295776 converts the head's degrees to radians.
		this.body.rotateAngleY = netHeadYaw / 57.295776F;
		this.body.rotateAngleX = headPitch / 57.295776F;
	}
}
