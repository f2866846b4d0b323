public class ScrollingPatternLayer extends BaseLayer {
   private double offset;
   private double velocity;
   private static final String decodedConstant = "";

   public ScrollingPatternLayer(String name) {
      super(name);
   }

   @Override
   public void advance() {
      if (!this.tiles.isEmpty()) {
         Context context = Context.current();
         double target = 0.0D;
         if (context.timer != null && context.viewer != null) {
            target = context.timer.getProgress(1.0F);
            if (!context.timer.state.isActive()) {
               target = Math.random();
            }
         }

         double delta = target - this.offset;

         // Wrap the difference into [-0.5, 0.5)
         while(delta < -0.5D) {
            ++delta;
         }

         while(delta >= 0.5D) {
            --delta;
         }

         double clamped = MathHelper.clamp(delta, -1.0D, 1.0D);
         this.velocity += clamped * 0.1D;
         this.velocity *= 0.8D;
         this.offset += this.velocity;
         int frame = (int)((this.offset + 1.0D) * (double)this.tiles.size()) % this.tiles.size();

         while(frame < 0) {
            frame = (frame + this.tiles.size()) % this.tiles.size();
         }

         if (frame != this.frameIndex) {
            this.frameIndex = frame;
            if (TextureSettings.isEnabled()) {
               GLTextures.drawTiles((int[][])this.tiles.get(this.frameIndex), this.screenX, this.screenY, this.viewWidth, this.viewHeight, false, false);
               return;
            }

            SoftwareTextures.drawTiles((int[][])this.tiles.get(this.frameIndex), this.screenX, this.screenY, this.viewWidth, this.viewHeight, false, false);
         }
      }
   }
}
