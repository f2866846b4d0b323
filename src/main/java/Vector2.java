import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.state.StateBasedGame;

/**
 * These follow the Slick game state lifecycle: init runs before first use, enter and leave bracket
 * each visit, and update and render run every frame while active.
 */
public interface Vector2 extends CompositeHandler {

	/**
	 * Get the ID unique to these drawing-handlers
	 * 
	 * @return The ID of these drawing-handlers
	 */
	public int getID();

	/**
	 * Initialise the drawing-handlers
	 * 
	 * @param container
	 *            The game container holding the game
	 * @param game
	 *            The game holding the states
	 */
	public void init(GameContainer container, StateBasedGame game);

	/**
	 * Render the drawing-handlers to the given graphics context
	 * 
	 * @param container
	 *            The game container holding the game
	 * @param game
	 *            The game holding the drawing-handlers
	 * @param g
	 *            The graphics context to render to
	 */
	public void render(GameContainer container, StateBasedGame game, Graphics g);

	/**
	 * Update the state's logic
	 * 
	 * @param container
	 *            The game container holding the game
	 * @param game
	 *            The game holding the drawing-handlers
	 * @param delta
	 *            The amount of time thats passed since last update in
	 *            milliseconds
	 */
	public void update(GameContainer container, StateBasedGame game, int delta);

	/**
	 * Notification that this game state has been entered.
	 * 
	 * @param container
	 *            The game container holding the game
	 * @param game
	 *            The game holding the state
	 */
	public void enter(GameContainer container, StateBasedGame game);

	/**
	 * Notification that this game state has been left.
	 * 
	 * @param container
	 *            The game container holding the game
	 * @param game
	 *            The game holding the state
	 */
	public void leave(GameContainer container, StateBasedGame game);

}
