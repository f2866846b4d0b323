/**
 * Builds a 64x64-textured model with a head and two ears, a two-box body, and two jointed wings
 * that hang from the body, then poses it each frame before drawing. render first calls renderGlow,
 * which sets every rotation, then draws the head and body. The wings are children of the body and
 * are never rendered directly. Tamed wolves get a fixed, flipped pose with folded wings. Untamed
 * wolves get a tilted, bobbing body and flapping wings driven by ageInTicks.
 */
public class WolfModel extends Widget
{
   private final ModelPart head;
   private final ModelPart body;
   private final ModelPart rightWing;
   private final ModelPart leftWing;
   private final ModelPart outerRightWing;
   private final ModelPart outerLeftWing;

   /**
    * The texture size must be set before any ModelPart is created, because each part is built
    * against this model.
    */
   public WolfModel() {
      this.tileWidth = 64;
      this.tileHeight = 64;

      this.head = new ModelPart(this, 0, 0);
      this.head.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6);
      // The two ears share texture (24, 0); the left ear is mirrored so the same pixels face
      // outward on both sides.
      ModelPart rightEar = new ModelPart(this, 24, 0);
      rightEar.addBox(-4.0F, -6.0F, -2.0F, 3, 4, 1);
      this.head.addChild(rightEar);
      ModelPart leftEar = new ModelPart(this, 24, 0);
      leftEar.isMirror = true;
      leftEar.addBox(1.0F, -6.0F, -2.0F, 3, 4, 1);
      this.head.addChild(leftEar);

      this.body = new ModelPart(this, 0, 16);
      this.body.addBox(-3.0F, 4.0F, -3.0F, 6, 12, 6);
      // The second box comes from texture offset (0, 34) and sits under the first body box, from y
      // 16 to 22.
      this.body.setTextureOffset(0, 34).addBox(-5.0F, 16.0F, 0.0F, 10, 6, 1);

      this.rightWing = new ModelPart(this, 42, 0);
      this.rightWing.addBox(-12.0F, 1.0F, 1.5F, 10, 16, 1);

      this.outerRightWing = new ModelPart(this, 24, 16);
      // The pivot sits at the inner wing's outer edge (-12, 1, 1.5), so the outer segment folds at
      // that joint.
      this.outerRightWing.setRotationPoint(-12.0F, 1.0F, 1.5F);
      this.outerRightWing.addBox(-8.0F, 1.0F, 0.0F, 8, 12, 1);

      this.leftWing = new ModelPart(this, 42, 0);
      this.leftWing.isMirror = true;
      this.leftWing.addBox(2.0F, 1.0F, 1.5F, 10, 16, 1);

      this.outerLeftWing = new ModelPart(this, 24, 16);
      this.outerLeftWing.isMirror = true;
      this.outerLeftWing.setRotationPoint(12.0F, 1.0F, 1.5F);
      this.outerLeftWing.addBox(0.0F, 1.0F, 0.0F, 8, 12, 1);

      // This parent chain makes body rotations carry both wings, and each inner wing carry its
      // outer segment.
      this.body.addChild(this.rightWing);
      this.body.addChild(this.leftWing);
      this.rightWing.addChild(this.outerRightWing);
      this.leftWing.addChild(this.outerLeftWing);
   }

   /**
    * Posing must come first, because renderGlow overwrites every rotation and pivot that the draw
    * calls then use.
    */
   @Override
   public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      renderGlow(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      this.head.render(scale);
      this.body.render(scale);
   }

   /**
    * The entity must be a WolfEntity, or the cast fails.
    */
   @Override
   public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity3 entity) {
      String[] strings = World2.getArgs();
      // Tamed pose: the head is flipped by pi around Z and its yaw is reversed. Example:
      // netHeadYaw 90 gives pi - 1.5708 = 1.5708 rad.
      if (((WolfEntity)entity).isTamed()) {
         // 57.295776F converts degrees to radians
         this.head.rotateAngleX = headPitch / 57.295776F;
         this.head.rotateAngleY = (float) Math.PI - netHeadYaw / 57.295776F;
         this.head.rotateAngleZ = (float) Math.PI;
         this.head.setRotationPoint(0.0F, -2.0F, 0.0F);
         this.rightWing.setRotationPoint(-3.0F, 0.0F, 3.0F);
         this.leftWing.setRotationPoint(3.0F, 0.0F, 3.0F);
         // Flips the body upside down around X, which also carries the wings.
         this.body.rotateAngleX = (float) Math.PI;
         // Fixed fold: the inner wings pitch -0.157 rad and yaw -1.257 rad, and the outer segments
         // yaw -1.728 rad. The left side copies the pitch and negates both yaws to mirror the
         // right.
         this.rightWing.rotateAngleX = -0.15707964F;
         this.rightWing.rotateAngleY = -1.2566371F;
         this.outerRightWing.rotateAngleY = -1.7278761F;
         this.leftWing.rotateAngleX = this.rightWing.rotateAngleX;
         this.leftWing.rotateAngleY = -this.rightWing.rotateAngleY;
         this.outerLeftWing.rotateAngleY = -this.outerRightWing.rotateAngleY;
         // Returning here keeps the untamed pose below from overwriting the tamed one; when
         // World2.getArgs() returns non-null, execution falls through.
         if (strings == null) {
            return;
         }
      }

      // Untamed pose: every pivot is reset to the origin, clearing the tamed offsets from an
      // earlier frame.
      this.head.rotateAngleX = headPitch / 57.295776F;
      this.head.rotateAngleY = netHeadYaw / 57.295776F;
      this.head.rotateAngleZ = 0.0F;
      this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
      this.rightWing.setRotationPoint(0.0F, 0.0F, 0.0F);
      this.leftWing.setRotationPoint(0.0F, 0.0F, 0.0F);
      // The body tilts forward pi/4 and bobs by at most 0.15 rad; at ageInTicks 0, cos(0) = 1,
      // giving 0.935 rad.
      this.body.rotateAngleX = 0.7853982F + MathHelper.cos(ageInTicks * 0.1F) * 0.15F;
      this.body.rotateAngleY = 0.0F;
      // The flap angle is cos(ageInTicks * 1.3) * pi/4, between -0.785 and 0.785 rad; the left
      // wing mirrors it.
      this.rightWing.rotateAngleY = MathHelper.cos(ageInTicks * 1.3F) * (float) Math.PI * 0.25F;
      this.leftWing.rotateAngleY = -this.rightWing.rotateAngleY;
      // The outer segments swing half as far as the inner wings and add to them through the parent
      // chain.
      this.outerRightWing.rotateAngleY = this.rightWing.rotateAngleY * 0.5F;
      this.outerLeftWing.rotateAngleY = -this.rightWing.rotateAngleY * 0.5F;
   }
}
