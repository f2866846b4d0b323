/**
 * Renders a Player2, builds a Collidable from one, and supplies names.
 */
public interface RenderHook
{
    void render(Player2 entity);
    Collidable createResult(Player2 collidable);
    String[] getNames();
}
