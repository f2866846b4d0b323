/**
 * A three-part model on a 64x64 texture: a 14x5x14 head, a 2x4x1 snout and a 14x10x14 body, the
 * body's texture starting at row 19. renderAll copies the head's X rotation onto the snout so that
 * the two tilt together. It then draws all three parts at scale 0.0625, one sixteenth per unit.
 */
public class TurtleModel extends Widget {

   public ModelPart head;
   public ModelPart body;
   public ModelPart snout;

   public TurtleModel() {
      super();
      this.head = (new ModelPart(this, 0, 0)).setTextureSize(64, 64);
      this.head.addInflatedBox(0.0F, -5.0F, -14.0F, 14, 5, 14, 0.0F);
      this.head.rotationPointX = 1.0F;
      this.head.rotationPointY = 7.0F;
      this.head.rotationPointZ = 15.0F;
      this.snout = (new ModelPart(this, 0, 0)).setTextureSize(64, 64);
      this.snout.addInflatedBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
      this.snout.rotationPointX = 8.0F;
      this.snout.rotationPointY = 7.0F;
      this.snout.rotationPointZ = 15.0F;
      this.body = (new ModelPart(this, 0, 19)).setTextureSize(64, 64);
      this.body.addInflatedBox(0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F);
      this.body.rotationPointX = 1.0F;
      this.body.rotationPointY = 6.0F;
      this.body.rotationPointZ = 1.0F;
   }

   public void renderAll() {
      this.snout.rotateAngleX = this.head.rotateAngleX;
      float f = 0.0625F;
      this.head.render(f);
      this.snout.render(f);
      this.body.render(f);
   }
}
