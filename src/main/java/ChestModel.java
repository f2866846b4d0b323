/**
 * Builds a five-part box model in the constructor and draws it in render. Part 0 is a 24×16×4 slab
 * tipped a quarter turn about X; parts 1 to 4 are identical 20×6×2 panels. Each panel gets its own
 * pivot and Y rotation. Render ignores the entity and pose arguments and draws every part at the
 * given scale.
 */
public class ChestModel extends Widget {
   public ModelPart[] boxes = new ModelPart[5];

   public ChestModel() {
      this.boxes[0] = new ModelPart(this, 0, 8);
      this.boxes[1] = new ModelPart(this, 0, 0);
      this.boxes[2] = new ModelPart(this, 0, 0);
      this.boxes[3] = new ModelPart(this, 0, 0);
      this.boxes[4] = new ModelPart(this, 0, 0);
      byte boxLength = 24;
      byte boxY = 6;
      byte boxZ = 20;
      byte boxXOffset = 4;
      this.boxes[0].addInflatedBox((float)(-boxLength / 2), (float)(-boxZ / 2 + 2), -3.0F, boxLength, boxZ - 4, 4, 0.0F);
      this.boxes[0].setRotationPoint(0.0F, (float)boxXOffset, 0.0F);
      this.boxes[1].addInflatedBox((float)(-boxLength / 2 + 2), (float)(-boxY - 1), -1.0F, boxLength - 4, boxY, 2, 0.0F);
      // Pivot X is -24/2+1 = -11 for part 1 and 24/2-1 = 11 for part 2. Parts 3 and 4 sit at z =
      // -20/2+1 = -9 and 9, all at height 4.
      this.boxes[1].setRotationPoint((float)(-boxLength / 2 + 1), (float)boxXOffset, 0.0F);
      this.boxes[2].addInflatedBox((float)(-boxLength / 2 + 2), (float)(-boxY - 1), -1.0F, boxLength - 4, boxY, 2, 0.0F);
      this.boxes[2].setRotationPoint((float)(boxLength / 2 - 1), (float)boxXOffset, 0.0F);
      this.boxes[3].addInflatedBox((float)(-boxLength / 2 + 2), (float)(-boxY - 1), -1.0F, boxLength - 4, boxY, 2, 0.0F);
      this.boxes[3].setRotationPoint(0.0F, (float)boxXOffset, (float)(-boxZ / 2 + 1));
      this.boxes[4].addInflatedBox((float)(-boxLength / 2 + 2), (float)(-boxY - 1), -1.0F, boxLength - 4, boxY, 2, 0.0F);
      this.boxes[4].setRotationPoint(0.0F, (float)boxXOffset, (float)(boxZ / 2 - 1));
      // Angles are in radians: π/2 for parts 0 and 2, 3π/2 for part 1 and π for part 3. Part 4
      // keeps zero rotation.
      this.boxes[0].rotateAngleX = 1.5707964F;
      this.boxes[1].rotateAngleY = 4.712389F;
      this.boxes[2].rotateAngleY = 1.5707964F;
      this.boxes[3].rotateAngleY = (float) Math.PI;
   }

   @Override
   public void render(Entity3 entity, float limbAngle, float limbDistance, float age, float headYaw, float headPitch, float scale) {
      for(int i = 0; i < 5; ++i) {
         this.boxes[i].render(scale);
      }

   }
}
