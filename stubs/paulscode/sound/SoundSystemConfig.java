package paulscode.sound;

/**
 * Stand-in for the sound library's configuration (the library is served by no package registry):
 * the lock that the library's threads share and the attenuation models.
 */
public class SoundSystemConfig {

    /** Held while a source map or a source's state is read or changed. */
    public static final Object THREAD_SYNC = new Object();

    public static final int ATTENUATION_NONE = 0;

    public static final int ATTENUATION_LINEAR = 2;
}
