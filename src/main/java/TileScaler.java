/**
 * Computes an integer scale factor from the client's display size and options. Starting at 1, the
 * factor grows while it stays below the setting and the display divided by factor + 1 stays at
 * least 320x240. With fixed aspect, an odd factor above 1 drops by one. For example, 1920x1080
 * with setting 0 stops at 4, giving 480x270. The static width and height are overwritten with the
 * scaled size, so each construction changes them for all readers.
 */
public class TileScaler {
   private final double scaleX;
   private final double scaleY;
   private static int sourceWidth;
   private static int sourceHeight;
   private int factor;

   public TileScaler(GameClient settings) {
      sourceWidth = settings.displayWidth;
      sourceHeight = settings.displayHeight;
      this.factor = 1;
      boolean fixedAspect = settings.isFixedAspect();
      int scaleSetting = settings.options.scaleSetting;
      // A setting of 0 lets the factor grow as long as the scaled size stays at least 320x240
      if (scaleSetting == 0) {
         scaleSetting = 1000;
      }

      while (this.factor < scaleSetting && sourceWidth / (this.factor + 1) >= 320 && sourceHeight / (this.factor + 1) >= 240) {
         this.factor++;
      }

      if (fixedAspect && this.factor % 2 != 0 && this.factor != 1) {
         this.factor--;
      }

      this.scaleX = (double)sourceWidth / this.factor;
      this.scaleY = (double)sourceHeight / this.factor;
      sourceWidth = MathHelper.toInt(this.scaleX);
      sourceHeight = MathHelper.toInt(this.scaleY);
   }

   public static int getSourceWidth() {
      return sourceWidth;
   }

   public static int getSourceHeight() {
      return sourceHeight;
   }

   public double getScaleX() {
      return this.scaleX;
   }

   public double getScaleY() {
      return this.scaleY;
   }

   public int getFactor() {
      return this.factor;
   }
}
