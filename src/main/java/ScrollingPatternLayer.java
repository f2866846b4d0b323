/**
 * Animates a tile texture by pulling a phase offset toward a target: the world's celestial angle,
 * a random value outside surface worlds, or 0 with no world or player. Each advance picks a frame
 * from the offset and uploads only when the frame changes, through GL or software depending on
 * GameRules.isEnabled().
 */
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
         GameClient context = GameClient.getInstance();
         double target = 0.0D;
         if (context.getWorld() != null && context.player != null) {
            target = context.getWorld().getCelestialAngle(1.0F);
            if (!context.getWorld().provider.isSurfaceWorld()) {
               target = Math.random();
            }
         }

         // Wrapping moves the offset the short way round the cycle, e.g. target 0.9 and offset 0.1
         // give 0.8, which becomes -0.2.
         double delta = target - this.offset;

         // Wrap the difference into [-0.5, 0.5)
         while(delta < -0.5D) {
            ++delta;
         }

         while(delta >= 0.5D) {
            --delta;
         }

         double clamped = MathHelper.clamp(delta, -1.0D, 1.0D);
         // Spring with damping: from rest a delta of 0.2 adds 0.02 to the velocity, which 0.8 then
         // cuts to 0.016.
         this.velocity += clamped * 0.1D;
         this.velocity *= 0.8D;
         this.offset += this.velocity;
         // With 4 tiles and offset 0.3: 1.3 * 4 = 5.2, truncated to 5, and 5 % 4 gives frame 1.
         int frame = (int)((this.offset + 1.0D) * (double)this.tiles.size()) % this.tiles.size();

         // Java's % keeps the sign, so offset -1.3 with 4 tiles gives -1, which becomes 3.
         while(frame < 0) {
            frame = (frame + this.tiles.size()) % this.tiles.size();
         }

         if (frame != this.frameIndex) {
            this.frameIndex = frame;
            if (GameRules.isEnabled()) {
               GLTextures.upload((int[][])this.tiles.get(this.frameIndex), this.textureX, this.textureY, this.textureWidth, this.textureHeight, false, false);
               // Returning here keeps the software blit below from also running.
               return;
            }

            SoftwareTextures.blit((int[][])this.tiles.get(this.frameIndex), this.textureX, this.textureY, this.textureWidth, this.textureHeight, false, false);
         }
      }
   }
}
