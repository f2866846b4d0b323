/*
 * Callbacks for a Slick state-based game. init receives a state id, and enter and leave receive
 * the Graphics. isBlocking and setViewport report blocking and set position and size.
 */
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.state.StateBasedGame;

public interface ScreenStateListener {

	void init(StateBasedGame world, GameContainer container, int state);

	void enter(StateBasedGame world, GameContainer container, Graphics renderer);

	void leave(StateBasedGame world, GameContainer container, Graphics renderer);

	boolean isBlocking();

	/**
	 * Position and size are both given as Vector2.
	 */
	void setViewport(Vector2 position, Vector2 size);

}
