/*
 * Holds a seed, a name, a property map and a byte array, all set by the constructor and handed
 * back as given, so callers share the same map and array. The field initialisers are replaced by
 * whatever the constructor receives.
 */
import java.util.LinkedHashMap;
import java.util.Map;

public class TaggedData {

   private int seed = 0;
   private String name = null;
   private Map properties = new LinkedHashMap();
   private byte[] data = null;


   public TaggedData(int seed, String name, Map properties, byte[] data) {
      this.seed = seed;
      this.name = name;
      this.properties = properties;
      this.data = data;
   }

   public int getSeed() {
      return this.seed;
   }

   public String getName() {
      return this.name;
   }

   public Map getProperties() {
      return this.properties;
   }

   public String getProperty(String key) {
      // Throws ClassCastException if the stored value is not a String; a missing key gives null.
      return (String)this.properties.get(key);
   }

   public byte[] getData() {
      return this.data;
   }
}
