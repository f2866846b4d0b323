/**
 * Implementers receive a navigator and light updates, and report readiness.
 */
public interface ChunkEventListener {
   void setNavigator(Navigator navigator);

   ValueNode getValueNode();

   void onLightUpdate(float amount, int value);

   boolean isReady();
}
