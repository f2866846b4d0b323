package paulscode.sound;

import java.util.HashMap;

/**
 * Stand-in for the sound library's output library: the map of sources by name. It opens no
 * device.
 */
public class Library {

    private final HashMap<String, Source> sources = new HashMap<>();

    public HashMap<String, Source> getSources() {
        return this.sources;
    }
}
