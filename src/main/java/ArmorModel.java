/**
 * Poses a humanoid armor model from the per-part rotations stored on a Marker3 entity; for any
 * other entity, renderGlow changes nothing. The constructors chain down to the three-argument one,
 * with a default scale of 0 and a texture size of 64 by 32, and pass a fixed 0 as the second
 * superclass argument. Each part's X, Y and Z angles are read in degrees and multiplied by
 * 0.017453292 (pi/180) to get radians, so 90 degrees becomes about 1.5708. The head and both legs
 * also get fixed rotation points. The method ends by calling copyModelPart with head and headwear,
 * after the head's new angles are set.
 */
public class ArmorModel extends HumanoidModel5 {
   public ArmorModel() {
      this(0.0F);
   }

   public ArmorModel(float scale) {
      this(scale, 64, 32);
   }

   public ArmorModel(float scale, int textureWidth, int textureHeight) {
      super(scale, 0.0F, textureWidth, textureHeight);
   }

   @Override
   public void renderGlow(float posX, float posY, float posZ, float yaw, float pitch, float angleX, Entity3 entity) {
      if(entity instanceof Marker3) {
         Marker3 skeleton = (Marker3)entity;
         this.head.rotateAngleX = 0.017453292F * skeleton.getHeadRotation().getX();
         this.head.rotateAngleY = 0.017453292F * skeleton.getHeadRotation().getY();
         this.head.rotateAngleZ = 0.017453292F * skeleton.getHeadRotation().getZ();
         this.head.setRotationPoint(0.0F, 1.0F, 0.0F);
         this.body.rotateAngleX = 0.017453292F * skeleton.getBodyRotation().getX();
         this.body.rotateAngleY = 0.017453292F * skeleton.getBodyRotation().getY();
         this.body.rotateAngleZ = 0.017453292F * skeleton.getBodyRotation().getZ();
         this.leftArm.rotateAngleX = 0.017453292F * skeleton.getLeftArmRotation().getX();
         this.leftArm.rotateAngleY = 0.017453292F * skeleton.getLeftArmRotation().getY();
         this.leftArm.rotateAngleZ = 0.017453292F * skeleton.getLeftArmRotation().getZ();
         this.rightArm.rotateAngleX = 0.017453292F * skeleton.getRightArmRotation().getX();
         this.rightArm.rotateAngleY = 0.017453292F * skeleton.getRightArmRotation().getY();
         this.rightArm.rotateAngleZ = 0.017453292F * skeleton.getRightArmRotation().getZ();
         this.leftLeg.rotateAngleX = 0.017453292F * skeleton.getLeftLegRotation().getX();
         this.leftLeg.rotateAngleY = 0.017453292F * skeleton.getLeftLegRotation().getY();
         this.leftLeg.rotateAngleZ = 0.017453292F * skeleton.getLeftLegRotation().getZ();
         this.leftLeg.setRotationPoint(1.9F, 11.0F, 0.0F);
         this.rightLeg.rotateAngleX = 0.017453292F * skeleton.getRightLegRotation().getX();
         this.rightLeg.rotateAngleY = 0.017453292F * skeleton.getRightLegRotation().getY();
         this.rightLeg.rotateAngleZ = 0.017453292F * skeleton.getRightLegRotation().getZ();
         this.rightLeg.setRotationPoint(-1.9F, 11.0F, 0.0F);
         this.copyModelPart(this.head, this.headwear);
      }
   }
}
