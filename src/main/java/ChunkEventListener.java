/**
 * Listener that applies to a Navigator, builds values, takes light updates.
 */
public interface ChunkEventListener {
   void apply(Navigator navigator);

   ValueNode createValue();

   void onLightUpdate(float amount, int value);

   boolean isReady();
}
