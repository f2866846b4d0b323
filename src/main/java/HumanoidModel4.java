/**
 * Builds a humanoid model on a 64x64 texture that adds a second layer of slightly larger boxes
 * (sleeves, leg wear, jacket) over the base limbs and body, plus a cape and an ear box that are
 * drawn on request. The constructor picks 3- or 4-pixel-wide arm boxes from the slimArms flag.
 * renderGlow lets the superclass pose the base parts and then copies each pose onto its overlay.
 * render draws the base model and then the overlays inside their own pushed matrix, so the
 * overlays use whatever pose the last renderGlow copied.
 */
public class HumanoidModel4 extends HumanoidModel5 {
   public ModelPart rightSleeve;
   public ModelPart leftSleeve;
   public ModelPart rightLegWear;
   public ModelPart leftLegWear;
   public ModelPart jacket;
   /**
    * A 10x16x1 box that keeps its own 64x32 texture size. It is drawn only by renderCape.
    */
   private final ModelPart cape;
   private final ModelPart ear;
   /**
    * Fixed at construction. It picks the arm box widths and the one-pixel shift in
    * setRightArmSize.
    */
   private final boolean slimArms;
   /**
    * Set once by the static initializer from a transformed character array.
    */
   private static final String stringKey;

   public HumanoidModel4(float inflation, boolean slimArms) {
      // Passes a 64x64 texture size. Base boxes grow by inflation, and every overlay box grows by
      // inflation + 0.25 so it sits just outside the part beneath it.
      super(inflation, 0.0F, 64, 64);
      this.slimArms = slimArms;
      this.ear = new ModelPart(this, 24, 0);
      String[] strings = World2.getStrings();
      this.ear.addInflatedBox(-3.0F, -6.0F, -1.0F, 6, 6, 1, inflation);
      this.cape = new ModelPart(this, 0, 0);
      // Overrides the model's 64x64 for this part only, so the cape's UVs map onto a 64x32 image.
      this.cape.setTextureSize(64, 32);
      this.cape.addInflatedBox(-5.0F, 0.0F, -1.0F, 10, 16, 1, inflation);
      // Slim arms are 3 pixels wide with pivots at y 2.5; otherwise they are 4 wide at y 2.0. For
      // example, the slim right arm box spans x -2 to 1 around its pivot at -5.
      if(strings == null && slimArms) {
         this.leftArm = new ModelPart(this, 32, 48);
         this.leftArm.addInflatedBox(-1.0F, -2.0F, -2.0F, 3, 12, 4, inflation);
         this.leftArm.setRotationPoint(5.0F, 2.5F, 0.0F);
         this.rightArm = new ModelPart(this, 40, 16);
         this.rightArm.addInflatedBox(-2.0F, -2.0F, -2.0F, 3, 12, 4, inflation);
         this.rightArm.setRotationPoint(-5.0F, 2.5F, 0.0F);
         this.rightSleeve = new ModelPart(this, 48, 48);
         this.rightSleeve.addInflatedBox(-1.0F, -2.0F, -2.0F, 3, 12, 4, inflation + 0.25F);
         this.rightSleeve.setRotationPoint(5.0F, 2.5F, 0.0F);
         this.leftSleeve = new ModelPart(this, 40, 32);
         this.leftSleeve.addInflatedBox(-2.0F, -2.0F, -2.0F, 3, 12, 4, inflation + 0.25F);
         this.leftSleeve.setRotationPoint(-5.0F, 2.5F, 10.0F);
      } else {
         // This branch rebuilds only leftArm and the two sleeves; rightArm keeps the part the
         // superclass built.
         if(strings == null) {
            this.leftArm = new ModelPart(this, 32, 48);
            this.leftArm.addInflatedBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, inflation);
            this.leftArm.setRotationPoint(5.0F, 2.0F, 0.0F);
            this.rightSleeve = new ModelPart(this, 48, 48);
            this.rightSleeve.addInflatedBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, inflation + 0.25F);
            this.rightSleeve.setRotationPoint(5.0F, 2.0F, 0.0F);
            this.leftSleeve = new ModelPart(this, 40, 32);
            this.leftSleeve.addInflatedBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, inflation + 0.25F);
         }

         this.leftSleeve.setRotationPoint(-5.0F, 2.0F, 10.0F);
      }

      // Only leftLeg is rebuilt here; rightLeg comes from the superclass. The leg wear pair sits
      // at x ±1.9, y 12 to line up with the legs.
      this.leftLeg = new ModelPart(this, 16, 48);
      this.leftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, inflation);
      this.leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
      this.rightLegWear = new ModelPart(this, 0, 48);
      this.rightLegWear.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, inflation + 0.25F);
      this.rightLegWear.setRotationPoint(1.9F, 12.0F, 0.0F);
      this.leftLegWear = new ModelPart(this, 0, 32);
      this.leftLegWear.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, inflation + 0.25F);
      this.leftLegWear.setRotationPoint(-1.9F, 12.0F, 0.0F);
      // Sized 8x12x4 like a torso, with its pivot at the origin.
      this.jacket = new ModelPart(this, 16, 32);
      this.jacket.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, inflation + 0.25F);
      this.jacket.setRotationPoint(0.0F, 0.0F, 0.0F);
   }

   @Override
   public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
      String[] strings = World2.getStrings();

      // The base model is drawn first. The overlays follow between push and pop, so the scale or
      // translate below never leaks to later drawing.
      super.render(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
      GlStateManager.pushMatrix();
      boolean offset = this.enabled;
      // With enabled set, everything is halved and then shifted by 24*scale in the halved space.
      // For example, scale 0.0625 gives 1.5 units, which is 0.75 after halving.
      if(strings == null && offset) {
         float scaleFactor = 2.0F;
         GlStateManager.scale(1.0F / scaleFactor, 1.0F / scaleFactor, 1.0F / scaleFactor);
         GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
      } else {
         if(strings == null) {
            // offset is replaced by the sneaking state only when strings is null; otherwise the
            // enabled value itself decides the 0.2 shift.
            offset = entity.isSneaking();
         }

         if(offset) {
            GlStateManager.translate(0.0F, 0.2F, 0.0F);
         }
      }

      this.rightLegWear.render(scale);
      this.leftLegWear.render(scale);
      this.rightSleeve.render(scale);
      this.leftSleeve.render(scale);
      this.jacket.render(scale);
      GlStateManager.popMatrix();
   }

   public void renderEars(float scale) {
      // Takes the head's rotation, then zeroes pivot X and Y so the ear turns about the current
      // matrix origin. Pivot Z stays the head's.
      copyModelPart(this.head, this.ear);
      this.ear.rotationPointX = 0.0F;
      this.ear.rotationPointY = 0.0F;
      this.ear.render(scale);
   }

   public void renderCape(float scale) {
      // No pose is set here, so the cape uses whatever rotation its fields already hold.
      this.cape.render(scale);
   }

   @Override
   public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity3 entity) {
      // The superclass must pose the base parts before the copies. Copying first would give the
      // overlays the previous pose.
      super.renderGlow(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
      copyModelPart(this.leftLeg, this.rightLegWear);
      copyModelPart(this.rightLeg, this.leftLegWear);
      copyModelPart(this.leftArm, this.rightSleeve);
      copyModelPart(this.rightArm, this.leftSleeve);
      copyModelPart(this.body, this.jacket);
   }

   public void renderLeftSleeve() {
      // 0.0625 is one sixteenth per unit. rightArm is paired with leftSleeve here, and
      // renderRightSleeve mirrors this with leftArm.
      this.rightArm.render(0.0625F);
      this.leftSleeve.render(0.0625F);
   }

   public void renderRightSleeve() {
      this.leftArm.render(0.0625F);
      this.rightSleeve.render(0.0625F);
   }

   @Override
   public void setVisible(boolean visible) {
      // Also covers the cape and ear, so hiding the model hides them too.
      super.setVisible(visible);
      this.rightSleeve.visible = visible;
      this.leftSleeve.visible = visible;
      this.rightLegWear.visible = visible;
      this.leftLegWear.visible = visible;
      this.jacket.visible = visible;
      this.cape.visible = visible;
      this.ear.visible = visible;
   }

   @Override
   public void setRightArmSize(float scale) {
      String[] strings = World2.getStrings();
      if(strings == null && this.slimArms) {
         // For slim arms the pivot moves +1 on x only while drawing and is restored afterwards.
         // For example, -5 becomes -4 and then returns to -5.
         this.rightArm.rotationPointX += 1.0F;
         this.rightArm.renderWithRotation(scale);
         this.rightArm.rotationPointX -= 1.0F;
         return;
      }

      this.rightArm.renderWithRotation(scale);
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      boolean checkLength = true;

      // checkLength alternates between a bounds check and one transform step. When index reaches
      // length, the array is interned into stringKey.
      while(true) {
         if(!checkLength) {
            int mask;
            // The key cycles through seven values by position; index 8 uses case 1. Each character
            // is XORed with 38 ^ mask.
            switch(index % 7) {
            case 0:
               mask = 19;
               break;
            case 1:
               mask = 33;
               break;
            case 2:
               mask = 36;
               break;
            case 3:
               mask = 6;
               break;
            case 4:
               mask = 34;
               break;
            case 5:
               mask = 47;
               break;
            default:
               mask = 113;
            }

            chars[index] = (char)(chars[index] ^ (38 ^ mask));
            ++index;
            checkLength = true;
            continue;
         }

         if(length <= index) {
            stringKey = (new String(chars)).intern();
            break;
         }

         checkLength = false;
      }
   }
}
