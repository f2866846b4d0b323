/**
 * Per-component hooks on the shared container; update also receives the device id.
 */
public interface ComponentHandler {
   void init(GameContainer gameContainer);

   void update(GameContainer gameContainer, int deviceId);

   void render(GameContainer gameContainer, Renderer renderer);

   boolean isEnabled();

   String getName();
}
