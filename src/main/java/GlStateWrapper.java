/*
 * Implements PathBuilder by forwarding calls to the GlWrapper taken from Canvas2 at construction:
 * beginPath opens a GL line strip, moveTo adds 2D vertices, curveTo sets the colour, and closePath
 * ends the strip.
 */
import org.lwjgl.opengl.GL11;

public class GlStateWrapper implements PathBuilder {
   private GlWrapper gl = Canvas2.getGl();

   public void closePath() {
      this.gl.end();
   }

   public void moveTo(float x, float y) {
      this.gl.vertex2f(x, y);
   }

   public void curveTo(float red, float green, float blue, float alpha) {
      this.gl.setColor(red, green, blue, alpha);
   }

   public void setStroked(boolean stroked) {
      String[] strings = World2.getStrings();
      // Line smoothing stays enabled only when stroked is true and getStrings() is null; otherwise
      // it is disabled.
      if (stroked) {
         this.gl.enable(GL11.GL_LINE_SMOOTH);
         if (strings == null) {
            return;
         }
      }

      this.gl.disable(GL11.GL_LINE_SMOOTH);
   }

   public void setFilled(boolean filled) {
   }

   public void setLineWidth(float width) {
      this.gl.setLineWidth(width);
   }

   public void beginPath() {
      this.gl.begin(GL11.GL_LINE_STRIP);
   }

   public boolean isEmpty() {
      return true;
   }
}
