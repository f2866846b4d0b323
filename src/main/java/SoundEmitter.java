/**
 * Something that can be shot (the dispensers' projectiles): it is given the direction, speed and spread
 * it flies off with.
 */
public interface SoundEmitter {

    /** Sets the motion along (x, y, z) at the velocity, turned at random by the inaccuracy. */
    void setThrowableHeading(double x, double y, double z, float velocity, float inaccuracy);
}
