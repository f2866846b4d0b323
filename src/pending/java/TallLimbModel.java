/**
 * Humanoid model with long two-part arms, every part shifted by a Y offset of -14.
 */
public class TallLimbModel extends HumanoidModel5 {
   public boolean isSneaking;
   public boolean isLying;

   public TallLimbModel(float inflate) {
      super(0.0F, -14.0F, 64, 32);
      float yOffset = -14.0F;
      this.head2 = new ModelPart(this, 0, 16);
      // Inflated 0.5 less than the other parts, so inflate 0.5 gives a plain 8x8x8 head.
      this.head2.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflate - 0.5F);
      this.head2.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
      this.body = new ModelPart(this, 32, 16);
      this.body.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, inflate);
      this.body.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
      this.leftArm2 = new ModelPart(this, 56, 0);
      this.leftArm2.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, inflate);
      this.leftArm2.setRotationPoint(-3.0F, 2.0F + yOffset, 0.0F);
      this.rightArm2 = new ModelPart(this, 56, 0);
      // Mirrored so the right arm reuses the left arm's texture at 56,0, flipped.
      this.rightArm2.isMirror = true;
      this.rightArm2.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, inflate);
      this.rightArm2.setRotationPoint(5.0F, 2.0F + yOffset, 0.0F);
      this.leftLowerArm = new ModelPart(this, 56, 0);
      this.leftLowerArm.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, inflate);
      // This Y is replaced by 9 plus the offset on every renderGlow call.
      this.leftLowerArm.setRotationPoint(-2.0F, 12.0F + yOffset, 0.0F);
      this.rightLowerArm = new ModelPart(this, 56, 0);
      this.rightLowerArm.isMirror = true;
      this.rightLowerArm.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, inflate);
      this.rightLowerArm.setRotationPoint(2.0F, 12.0F + yOffset, 0.0F);
   }

   @Override
   public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity3 entity) {
      // The superclass sets the base pose; every line below adjusts that pose, so this call must
      // stay first.
      super.renderGlow(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      float yOffset = -14.0F;
      this.head.showModel = true;
      this.body.rotateAngleX = 0.0F;
      this.body.rotationPointY = yOffset;
      this.body.rotationPointZ = -0.0F;
      this.leftLowerArm.rotateAngleX -= 0.0F;
      this.rightLowerArm.rotateAngleX -= 0.0F;
      // Swings are halved before the clamp, so 1.0 becomes 0.5 and is then cut to 0.4.
      this.leftArm2.rotateAngleX = (float)((double)this.leftArm2.rotateAngleX * 0.5D);
      this.rightArm2.rotateAngleX = (float)((double)this.rightArm2.rotateAngleX * 0.5D);
      this.leftLowerArm.rotateAngleX = (float)((double)this.leftLowerArm.rotateAngleX * 0.5D);
      this.rightLowerArm.rotateAngleX = (float)((double)this.rightLowerArm.rotateAngleX * 0.5D);
      // Clamp the swing of every limb to +-0.4 rad
      float var8 = 0.4F;
      if (this.leftArm2.rotateAngleX > var8) {
         this.leftArm2.rotateAngleX = var8;
      }

      if (this.rightArm2.rotateAngleX > var8) {
         this.rightArm2.rotateAngleX = var8;
      }

      if (this.leftArm2.rotateAngleX < -var8) {
         this.leftArm2.rotateAngleX = -var8;
      }

      if (this.rightArm2.rotateAngleX < -var8) {
         this.rightArm2.rotateAngleX = -var8;
      }

      if (this.leftLowerArm.rotateAngleX > var8) {
         this.leftLowerArm.rotateAngleX = var8;
      }

      if (this.rightLowerArm.rotateAngleX > var8) {
         this.rightLowerArm.rotateAngleX = var8;
      }

      if (this.leftLowerArm.rotateAngleX < -var8) {
         this.leftLowerArm.rotateAngleX = -var8;
      }

      if (this.rightLowerArm.rotateAngleX < -var8) {
         this.rightLowerArm.rotateAngleX = -var8;
      }

      // This runs after the clamp, so the sneaking angle of -0.5 stays beyond the 0.4 limit.
      if (this.isSneaking) {
         this.leftArm2.rotateAngleX = -0.5F;
         this.rightArm2.rotateAngleX = -0.5F;
         this.leftArm2.rotateAngleZ = 0.05F;
         this.rightArm2.rotateAngleZ = -0.05F;
      }

      this.leftArm2.rotationPointZ = 0.0F;
      this.rightArm2.rotationPointZ = 0.0F;
      this.leftLowerArm.rotationPointZ = 0.0F;
      this.rightLowerArm.rotationPointZ = 0.0F;
      this.leftLowerArm.rotationPointY = 9.0F + yOffset;
      this.rightLowerArm.rotationPointY = 9.0F + yOffset;
      this.head.rotationPointZ = -0.0F;
      this.head.rotationPointY = yOffset + 1.0F;
      // head2 copies head's final position and angles so both move as one.
      this.head2.rotationPointX = this.head.rotationPointX;
      this.head2.rotationPointY = this.head.rotationPointY;
      this.head2.rotationPointZ = this.head.rotationPointZ;
      this.head2.rotateAngleX = this.head.rotateAngleX;
      this.head2.rotateAngleY = this.head.rotateAngleY;
      this.head2.rotateAngleZ = this.head.rotateAngleZ;

      // This runs after the copy, so only head moves by -5 and head2 keeps the earlier point.
      if (this.isLying) {
         this.head.rotationPointY -= 1.0F * 5.0F;
      }

   }
}
