/**
 * Callback that receives a boolean state with an int value.
 */
public interface ToggleListener {
   void onToggle(boolean state, int value);
}
