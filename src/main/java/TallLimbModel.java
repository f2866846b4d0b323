/**
 * Humanoid model with 30-unit-long thin limbs, every part raised by -14 on Y. The constructor
 * builds the boxes. renderGlow lets the parent pose the model, then halves and clamps the limb
 * swings, applies the sneaking pose, resets pivots, copies the head onto the headwear and drops
 * the head when lying. isSneaking and isLying are only read in renderGlow.
 */
public class TallLimbModel extends HumanoidModel5 {
   public boolean isSneaking;
   public boolean isLying;

   public TallLimbModel(float inflate) {
      super(0.0F, -14.0F, 64, 32);
      float yOffset = -14.0F;
      this.headwear = new ModelPart(this, 0, 16);
      // Headwear grows by inflate minus 0.5, so with inflate 0.5 its box is not inflated at all.
      this.headwear.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflate - 0.5F);
      this.headwear.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
      this.body = new ModelPart(this, 32, 16);
      this.body.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, inflate);
      this.body.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
      this.rightArm = new ModelPart(this, 56, 0);
      // The box spans -2 to 28 below its pivot at 2 + -14 = -12, so the arm reaches Y 16 in model
      // space.
      this.rightArm.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, inflate);
      this.rightArm.setRotationPoint(-3.0F, 2.0F + yOffset, 0.0F);
      this.leftArm = new ModelPart(this, 56, 0);
      // Mirrored so the left arm reuses the right arm's texture at 56,0, flipped.
      this.leftArm.isMirror = true;
      this.leftArm.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, inflate);
      this.leftArm.setRotationPoint(5.0F, 2.0F + yOffset, 0.0F);
      // All four limbs share the texture at 56,0 and the same 2x30x2 box.
      this.rightLeg = new ModelPart(this, 56, 0);
      this.rightLeg.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, inflate);
      // The pivot here is 12 + -14 = -2, but renderGlow moves the legs to -5 each frame.
      this.rightLeg.setRotationPoint(-2.0F, 12.0F + yOffset, 0.0F);
      this.leftLeg = new ModelPart(this, 56, 0);
      this.leftLeg.isMirror = true;
      this.leftLeg.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, inflate);
      this.leftLeg.setRotationPoint(2.0F, 12.0F + yOffset, 0.0F);
   }

   @Override
   public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity3 entity) {
      // The parent sets the limb angles first; every step below adjusts or overrides them, so this
      // call must come first.
      super.renderGlow(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      float yOffset = -14.0F;
      // The head is made visible on every call, whatever the parent left.
      this.head.visible = true;
      this.body.rotateAngleX = 0.0F;
      this.body.rotationPointY = yOffset;
      this.body.rotationPointZ = -0.0F;
      this.rightLeg.rotateAngleX -= 0.0F;
      this.leftLeg.rotateAngleX -= 0.0F;
      // Halving before the clamp: a parent swing of 0.6 becomes 0.3 and is kept, while 1.0 becomes
      // 0.5 and is then cut to 0.4.
      this.rightArm.rotateAngleX = (float)((double)this.rightArm.rotateAngleX * 0.5D);
      this.leftArm.rotateAngleX = (float)((double)this.leftArm.rotateAngleX * 0.5D);
      this.rightLeg.rotateAngleX = (float)((double)this.rightLeg.rotateAngleX * 0.5D);
      this.leftLeg.rotateAngleX = (float)((double)this.leftLeg.rotateAngleX * 0.5D);
      // Clamp the swing of every limb to +-0.4 rad
      float var8 = 0.4F;
      if (this.rightArm.rotateAngleX > var8) {
         this.rightArm.rotateAngleX = var8;
      }

      if (this.leftArm.rotateAngleX > var8) {
         this.leftArm.rotateAngleX = var8;
      }

      if (this.rightArm.rotateAngleX < -var8) {
         this.rightArm.rotateAngleX = -var8;
      }

      if (this.leftArm.rotateAngleX < -var8) {
         this.leftArm.rotateAngleX = -var8;
      }

      if (this.rightLeg.rotateAngleX > var8) {
         this.rightLeg.rotateAngleX = var8;
      }

      if (this.leftLeg.rotateAngleX > var8) {
         this.leftLeg.rotateAngleX = var8;
      }

      if (this.rightLeg.rotateAngleX < -var8) {
         this.rightLeg.rotateAngleX = -var8;
      }

      if (this.leftLeg.rotateAngleX < -var8) {
         this.leftLeg.rotateAngleX = -var8;
      }

      // This runs after the clamp, so sneaking arms end at -0.5, outside the 0.4 range, and tilt
      // outward in opposite directions on Z.
      if (this.isSneaking) {
         this.rightArm.rotateAngleX = -0.5F;
         this.leftArm.rotateAngleX = -0.5F;
         this.rightArm.rotateAngleZ = 0.05F;
         this.leftArm.rotateAngleZ = -0.05F;
      }

      this.rightArm.rotationPointZ = 0.0F;
      this.leftArm.rotationPointZ = 0.0F;
      this.rightLeg.rotationPointZ = 0.0F;
      this.leftLeg.rotationPointZ = 0.0F;
      // Legs pivot at 9 + -14 = -5, three units above the constructor's -2.
      this.rightLeg.rotationPointY = 9.0F + yOffset;
      this.leftLeg.rotationPointY = 9.0F + yOffset;
      this.head.rotationPointZ = -0.0F;
      // The head pivot is -14 + 1 = -13, which the headwear then copies.
      this.head.rotationPointY = yOffset + 1.0F;
      // headwear copies head's final position and angles so both move as one.
      this.headwear.rotationPointX = this.head.rotationPointX;
      this.headwear.rotationPointY = this.head.rotationPointY;
      this.headwear.rotationPointZ = this.head.rotationPointZ;
      this.headwear.rotateAngleX = this.head.rotateAngleX;
      this.headwear.rotateAngleY = this.head.rotateAngleY;
      this.headwear.rotateAngleZ = this.head.rotateAngleZ;

      // This runs after the copy, so only head moves by -5 and headwear keeps the earlier point.
      if (this.isLying) {
         this.head.rotationPointY -= 1.0F * 5.0F;
      }

   }
}
