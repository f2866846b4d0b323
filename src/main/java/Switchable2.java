/**
 * Combines RenderState and Tickable and adds an isEnabled query.
 */
public interface Switchable2 extends RenderState, Tickable {

   boolean isEnabled();
}
