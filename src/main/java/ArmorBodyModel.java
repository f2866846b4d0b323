/**
 * Builds a figure from thin boxes plus four extra parts (rightShoulder, leftShoulder, belt,
 * skirt), then poses and draws them from a Marker3 entity's state. The constructor creates every
 * part once with its box and pivot. renderGlow runs the base pose, then overwrites visibility and
 * rotations from the entity's body rotation and yaw. render draws the base model, then the four
 * extra parts inside a pushed matrix. Both render paths read World2.getNames() first and change
 * behaviour on whether it is null.
 */
public class ArmorBodyModel extends ArmorModel {
	public ArmorBodyModel() {
		// Passes 0 as modelSize, the value every box below receives as its last argument.
		this(0.0F);
	}

	public ArmorBodyModel(float modelSize) {
		// The same modelSize goes to every addInflatedBox call below, so one value grows all parts
		// alike.
		super(modelSize, 64, 64);
		this.head = new ModelPart(this, 0, 0);
		this.head.addInflatedBox(-1.0F, -7.0F, -1.0F, 2, 7, 2, modelSize);
		this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.body = new ModelPart(this, 0, 26);
		this.body.addInflatedBox(-6.0F, 0.0F, -1.5F, 12, 3, 3, modelSize);
		this.body.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.rightArm = new ModelPart(this, 24, 0);
		this.rightArm.addInflatedBox(-2.0F, -2.0F, -1.0F, 2, 12, 2, modelSize);
		this.rightArm.setRotationPoint(-5.0F, 2.0F, 0.0F);
		this.leftArm = new ModelPart(this, 32, 16);
		this.leftArm.isMirror = true;
		this.leftArm.addInflatedBox(0.0F, -2.0F, -1.0F, 2, 12, 2, modelSize);
		this.leftArm.setRotationPoint(5.0F, 2.0F, 0.0F);
		this.rightLeg = new ModelPart(this, 8, 0);
		this.rightLeg.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 11, 2, modelSize);
		this.rightLeg.setRotationPoint(-1.9F, 12.0F, 0.0F);
		this.leftLeg = new ModelPart(this, 40, 16);
		this.leftLeg.isMirror = true;
		this.leftLeg.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 11, 2, modelSize);
		this.leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
		this.rightShoulder = new ModelPart(this, 16, 0);
		this.rightShoulder.addInflatedBox(-3.0F, 3.0F, -1.0F, 2, 7, 2, modelSize);
		this.rightShoulder.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.rightShoulder.visible = true;
		this.leftShoulder = new ModelPart(this, 48, 16);
		this.leftShoulder.addInflatedBox(1.0F, 3.0F, -1.0F, 2, 7, 2, modelSize);
		this.leftShoulder.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.belt = new ModelPart(this, 0, 48);
		this.belt.addInflatedBox(-4.0F, 10.0F, -1.0F, 8, 2, 2, modelSize);
		this.belt.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.skirt = new ModelPart(this, 0, 32);
		this.skirt.addInflatedBox(-6.0F, 11.0F, -6.0F, 12, 1, 12, modelSize);
		// The skirt pivots at height 12 with its box offset 11 from that pivot, so the yaw set in
		// renderGlow swings it around that point.
		this.skirt.setRotationPoint(0.0F, 12.0F, 0.0F);
	}

	@Override
	public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale, Entity3 entity) {
		String[] names = World2.getNames();
		super.renderGlow(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		// Returns only when names is null and the entity is not a Marker3; past this check the
		// entity is cast to Marker3.
		if (names == null && !(entity instanceof Marker3))
			return;
		Marker3 marker = (Marker3) entity;
		// Both arms share the single armsRaised() result, so they are always shown or hidden
		// together.
		this.leftArm.visible = marker.armsRaised();
		this.rightArm.visible = marker.armsRaised();
		// When names is null the skirt shows unless isSkirtHidden() is true; otherwise the test is
		// inverted and it shows only when isSkirtHidden() is true.
		this.skirt.visible = (names == null) ? (!marker.isSkirtHidden()) : marker.isSkirtHidden();
		// Leg pivots are reset to the constructor values on every call, undoing any shift the base
		// pose applied.
		this.leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
		this.rightLeg.setRotationPoint(-1.9F, 12.0F, 0.0F);
		// Converts degrees to radians by π/180: a body X rotation of 90 gives about 1.571. Both
		// shoulders and the belt take the same three angles, so they turn together with the body
		// rotation.
		this.rightShoulder.rotateAngleX = (float) Math.PI / 180.0F * marker.getBodyRotation().getX();
		this.rightShoulder.rotateAngleY = (float) Math.PI / 180.0F * marker.getBodyRotation().getY();
		this.rightShoulder.rotateAngleZ = (float) Math.PI / 180.0F * marker.getBodyRotation().getZ();
		this.leftShoulder.rotateAngleX = (float) Math.PI / 180.0F * marker.getBodyRotation().getX();
		this.leftShoulder.rotateAngleY = (float) Math.PI / 180.0F * marker.getBodyRotation().getY();
		this.leftShoulder.rotateAngleZ = (float) Math.PI / 180.0F * marker.getBodyRotation().getZ();
		this.belt.rotateAngleX = (float) Math.PI / 180.0F * marker.getBodyRotation().getX();
		this.belt.rotateAngleY = (float) Math.PI / 180.0F * marker.getBodyRotation().getY();
		this.belt.rotateAngleZ = (float) Math.PI / 180.0F * marker.getBodyRotation().getZ();
		float averageX = (marker.getLeftArmRotation().getX() + marker.getRightArmRotation().getX()) / 2.0F;
		float averageY = (marker.getLeftArmRotation().getY() + marker.getRightArmRotation().getY()) / 2.0F;
		float averageZ = (marker.getLeftArmRotation().getZ() + marker.getRightArmRotation().getZ()) / 2.0F;
		this.skirt.rotateAngleX = 0.0F;
		// Only yaw turns the skirt, and it is negated: bodyYaw 45 gives about -0.785 radians. X
		// and Z are zeroed so no earlier tilt carries over.
		this.skirt.rotateAngleY = (float) Math.PI / 180.0F * -marker.bodyYaw;
		this.skirt.rotateAngleZ = 0.0F;
	}

	@Override
	public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		String[] names = World2.getNames();
		// The base model draws before the matrix push, so the scale and offsets below touch only
		// the four extra parts.
		super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		GlStateManager.pushMatrix();
		// With names null and enabled set, the parts draw at half size and shift 24*scale on Y;
		// with scale 0.0625 that is 1.5 units. Otherwise a sneaking entity shifts them by 0.2.
		// With names non-null, enabled alone gives the 0.2 shift.
		if (names == null) {
			if (this.enabled) {
				GlStateManager.scale(0.5F, 0.5F, 0.5F);
				GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
			} else if (entity.isSneaking()) {
				GlStateManager.translate(0.0F, 0.2F, 0.0F);
			}
		} else if (this.enabled) {
			GlStateManager.translate(0.0F, 0.2F, 0.0F);
		}
		this.rightShoulder.render(scale);
		this.leftShoulder.render(scale);
		this.belt.render(scale);
		this.skirt.render(scale);
		// Popping restores the matrix so these transforms do not carry into later drawing.
		GlStateManager.popMatrix();
	}

	@Override
	public void setRightArmSize(float size) {
		// Forces the arm visible while the base method runs, then restores the previous setting,
		// so the base method always sees a visible arm and a hidden state set by renderGlow
		// survives.
		boolean wasVisible = this.rightArm.visible;
		this.rightArm.visible = true;
		super.setRightArmSize(size);
		this.rightArm.visible = wasVisible;
	}

	/**
	 * These four parts are created in the constructor, posed in renderGlow and drawn by render.
	 */
	public ModelPart rightShoulder;

	public ModelPart leftShoulder;

	public ModelPart belt;

	public ModelPart skirt;
}
