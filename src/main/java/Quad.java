/*
 * Holds the corner points of one textured face and draws them as an OpenGL quad. The texture
 * constructor rewrites the first four corners with coordinates divided by the texture size, and
 * reverse swaps the corner order. render derives a face normal from corners 0, 1 and 2, opens the
 * buffer in one of two vertex formats, emits four scaled vertices and submits them through the
 * shared Tessellator.
 */
import org.lwjgl.opengl.GL11;

public class Quad {
   public Transform2[] vertices;
   public int vertexCount;
   private boolean flipped;
   private static final String text;

   static {
      // Decodes the embedded constant in place, one character at a time.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int seed = 91;
      int i = 0;
      while(i < length) {
         int key;
         switch(i % 7) {
         case 0:
            key = 59;
            break;
         case 1:
            key = 117;
            break;
         case 2:
            key = 118;
            break;
         case 3:
            key = 9;
            break;
         case 4:
            key = 56;
            break;
         case 5:
            key = 27;
            break;
         default:
            key = 38;
         }

         chars[i] = (char)(chars[i] ^ (seed ^ key));
         ++i;
      }

      text = new String(chars).intern();
   }

   public Quad(Transform2[] vertices) {
      this.vertices = vertices;
      // The count is set only here; reverse keeps the array length, so the count stays correct
      // after it.
      this.vertexCount = vertices.length;
   }

   /**
    * Needs at least four corners; pixel coordinates are divided by the texture size, so u1 = 16 on
    * a 64-wide texture gives 0.25. Corner 0 takes (u1, v1), 1 takes (u2, v1), 2 takes (u2, v2) and
    * 3 takes (u1, v2).
    */
   public Quad(Transform2[] vertices, int u2, int v1, int u1, int v2, float texWidth, float texHeight) {
      this(vertices);
      // Both offsets are zero for any finite nonzero size, so the plus and minus adjustments below
      // leave the coordinates unchanged.
      float du = 0.0F / texWidth;
      float dv = 0.0F / texHeight;
      vertices[0] = vertices[0].withScale((float)u1 / texWidth - du, (float)v1 / texHeight + dv);
      vertices[1] = vertices[1].withScale((float)u2 / texWidth + du, (float)v1 / texHeight + dv);
      vertices[2] = vertices[2].withScale((float)u2 / texWidth + du, (float)v2 / texHeight - dv);
      vertices[3] = vertices[3].withScale((float)u1 / texWidth - du, (float)v2 / texHeight - dv);
   }

   public void reverse() {
      // A new array is filled rather than swapping in place, so the previous array keeps its
      // order.
      Transform2[] newVerts = new Transform2[this.vertices.length];

      for(int i = 0; i < this.vertices.length; ++i) {
         newVerts[i] = this.vertices[this.vertices.length - i - 1];
      }

      this.vertices = newVerts;
   }

   public void render(BufferBuilder buffer, float scale) {
      // Both edge vectors start at corner 1, and crossing b with a gives the face normal;
      // reversing the corner order turns it around.
      Vec3 vec3a = this.vertices[1].origin.subtract(this.vertices[0].origin);
      String[] markers = World2.getMarkers();
      Vec3 vec3b = this.vertices[1].origin.subtract(this.vertices[2].origin);
      Vec3 normal = vec3b.crossProduct(vec3a).normalize();
      float x = (float)normal.x;
      float y = (float)normal.y;
      float z = (float)normal.z;

      // With markers present the flipped flag selects the format directly.
      boolean useAlternate;
      try {
         useAlternate = this.flipped;
         // Without markers, a flipped quad negates the normal, and the format is then chosen by
         // RecipeTables instead of by the flag.
         if(markers == null) {
            if(useAlternate) {
               x = -x;
               y = -y;
               z = -z;
            }

            useAlternate = RecipeTables.useAlternateFormat();
         }
      } catch (WrappedException e) {
         throw unwrap(e);
      }

      try {
         if(useAlternate) {
            buffer.begin(GL11.GL_QUADS, AlternateFormats.textured);
         }

         if(!useAlternate || markers != null) {
            buffer.begin(GL11.GL_QUADS, TileSets.groupOne);
         }
      } catch (WrappedException e) {
         throw unwrap(e);
      }

      // Exactly four corners are emitted, so extra corners are ignored and fewer than four fail
      // with an index error.
      for(int i = 0; i < 4; ++i) {
         Transform2 pt = this.vertices[i];

         try {
            buffer.pos(pt.origin.x * scale, pt.origin.y * scale, pt.origin.z * scale)
               .tex(pt.scaleX, pt.scaleY)
               .normal(x, y, z)
               .endVertex();
         } catch (WrappedException e) {
            throw unwrap(e);
         }

         // When markers are present, the method returns after the first vertex and the draw call
         // is skipped.
         if(markers != null) {
            return;
         }
      }

      // Submits whatever the buffer holds, which relies on begin having been called above for this
      // batch.
      Tessellator.getInstance().draw();
   }

   private static WrappedException unwrap(WrappedException var0) {
      return var0;
   }
}
