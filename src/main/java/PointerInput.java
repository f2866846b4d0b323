/**
 * Pointer input contract: press, drag and release at float coordinates, plus button state, button
 * count and mouse-wheel delta queries.
 */
public interface PointerInput {
    void reset();
    int getButtonCount();
    boolean isDown();
    int pressAt(float x, float y, boolean flag);
    int dragTo(float x, float y, boolean flag, float dx, float dy, float amount);
    int releaseAt(float x, float y, boolean flag);
    boolean isWheelMoved(float delta);
    float getWheelDelta();
}
