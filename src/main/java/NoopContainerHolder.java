/**
 * A ContainerHolder whose update only refreshes the game client. Its other methods do nothing or
 * report state 0 and a null size.
 */
public final class NoopContainerHolder implements ContainerHolder {
   @Override
   public void onUpdate() {
      GameClient.refresh();

   }

   @Override
   public void setCallback(Registry2 registry) {
   }

   @Override
   public int getState() {
      return 0;
   }

   @Override
   public void configure(boolean first, boolean second) {
   }

   @Override
   public void start() {
   }

   @Override
   public Vec3i getSize() {
      // Callers get null rather than a size and must check for it.
      return null;
   }
}
