/**
 * Owner of {@link Vec2} pairs and {@link Vec2List} lists; they keep it as their {@code owner}.
 */
public class Vec2Container {
}
