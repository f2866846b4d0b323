/**
 * What the music ticker asks of the client: the kind of music that fits now and the sound
 * manager that plays it.
 */
public interface Host {
    /**
     * The kind of music that fits the client's current state.
     */
    EntryManager$Config getConfig();

    SoundSystem2 getRegistry();
}
