/**
 * Builds BaseParticle objects that set scale, offset and render mode, each starting alive at age
 * 0. The default has unit scale and no tint, the small one a 0.25 U scale, and the colored one a
 * 4x U scale tinted by x, y and z.
 */
public class ScaleUtil extends BaseParticle {
   public static ScaleUtil createDefault(ResourceLocation location) {
      return new ScaleUtil(location, 1.0F, 1.0F, false, 0, RenderMode.PLAIN, 0.0F, 0.0F, 0.0F);
   }

   public static ScaleUtil createSmall(ResourceLocation location, float scaleV) {
      // U is fixed at 0.25 and V comes from the caller.
      return new ScaleUtil(location, 0.25F, scaleV, false, 0, RenderMode.PLAIN, 0.0F, 0.0F, 0.0F);
   }

   public static ScaleUtil createColored(ResourceLocation location, float x, float y, float z) {
      return new ScaleUtil(location, 4.0F, 1.0F, false, 0, RenderMode.TINTED, x, y, z);
   }

   /**
    * Lets the caller choose both scales; this always uses TINTED mode.
    */
   public ScaleUtil(ResourceLocation location, float scaleU, float scaleV, float x, float y, float z) {
      this(location, scaleU, scaleV, false, 0, RenderMode.TINTED, x, y, z);
   }

   private ScaleUtil(ResourceLocation location, float scaleU, float scaleV, boolean dead, int age, RenderMode renderType, float x, float y, float z) {
      super(location);
      this.scaleU = scaleU;
      this.scaleV = scaleV;
      this.x = x;
      this.y = y;
      this.z = z;
      this.dead = dead;
      this.age = age;
      this.renderType = renderType;
   }
}
