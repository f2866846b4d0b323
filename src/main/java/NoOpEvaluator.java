/**
 * Implements PointerInput with no behaviour: queries report zero or false, actions return 0 and
 * reset does nothing, so callers see an input with no buttons and no movement.
 */
public class NoOpEvaluator implements PointerInput {
  public int getButtonCount() {
    return 0;
  }

  public float getWheelDelta() {
    return 0.0F;
  }

  public boolean isDown() {
    return false;
  }

  public int releaseAt(float posX, float posY, boolean flag) {
    return 0;
  }

  public int pressAt(float posX, float posY, boolean flag) {
    return 0;
  }

  public int dragTo(float posX, float posY, boolean flag, float yaw, float pitch, float delta) {
    return 0;
  }

  public boolean isWheelMoved(float amount) {
    return false;
  }

  public void reset() {
  }
}
