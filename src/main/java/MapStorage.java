/*
 * Declares saving and loading a HashMap under a string key.
 */
import java.util.HashMap;

public interface MapStorage {
  void saveMap(HashMap map, String key);

  HashMap loadMap(String key);
}
