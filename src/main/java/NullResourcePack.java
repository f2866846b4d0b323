import java.io.InputStream;

/**
 * Resource provider that holds nothing: every lookup returns null or false, close does nothing,
 * and its name is the shared ResourceManager pack name.
 */
public class NullResourcePack implements ResourceProvider2 {
   @Override
   public void close() {
   }

   @Override
   public InputStream getResource(String resourcePath) {
      return null;
   }

   @Override
   public boolean hasResource(String resourcePath) {
      return false;
   }

   @Override
   public String getPackName() {
      return ResourceManager.PACK_NAME;
   }
}
