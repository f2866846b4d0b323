/*
 * Loads textures through TextureFileLoader, with short overloads that fill in clamping off and
 * linear filtering.
 */
import java.io.InputStream;

import org.lwjgl.opengl.GL11;

public class TextureLoader {
   public static LoadedTexture loadTexture(String suffix, InputStream stream) {
      return loadTextureWithOptions(suffix, stream, false, GL11.GL_LINEAR);
   }

   public static LoadedTexture loadTextureClamped(String suffix, InputStream stream, boolean clamp) {
      return loadTextureWithOptions(suffix, stream, clamp, GL11.GL_LINEAR);
   }

   public static LoadedTexture loadTextureWithFilter(String suffix, InputStream stream, int filter) {
      return loadTextureWithOptions(suffix, stream, false, filter);
   }

   public static LoadedTexture loadTextureWithOptions(String suffix, InputStream stream, boolean clamp, int filter) {
      // The texture name is the stream's toString() plus "." and the suffix, so the same stream
      // object with the same suffix gives the same name.
      return TextureFileLoader.getInstance().uploadTexture(stream, stream.toString() + "." + suffix, clamp, filter);
   }
}
