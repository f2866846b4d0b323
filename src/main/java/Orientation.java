/**
 * Exposes yaw, pitch and a position given as a TextComponent.
 */
public interface Orientation {
    float getYaw();

    float getPitch();

    TextComponent getPosition();
}
