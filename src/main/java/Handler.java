/**
 * Callback that receives a Navigator and acts on it through handle.
 */
public interface Handler {
   void handle(Navigator navigator);
}
