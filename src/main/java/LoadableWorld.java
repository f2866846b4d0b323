/**
 * A world opened from its folder and saved back there; {@link #isLoaded} says whether it is still
 * open.
 */
public interface LoadableWorld {
    boolean isLoaded();
}
