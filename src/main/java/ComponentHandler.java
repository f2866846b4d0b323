import org.newdawn.slick.Game;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;

/**
 * Per-component hooks on the shared container; update also receives the device id.
 */
public interface ComponentHandler extends Game {
   void init(GameContainer gameContainer);

   void update(GameContainer gameContainer, int deviceId);

   void render(GameContainer gameContainer, Graphics renderer);

   boolean isEnabled();

   String getName();

   /** The served container asks through this name whether the game may close. */
   default boolean closeRequested() {
      return isEnabled();
   }

   default String getTitle() {
      return getName();
   }
}
