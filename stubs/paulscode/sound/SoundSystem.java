package paulscode.sound;

import java.net.URL;

/**
 * Stand-in for the sound library's entry class (served by no package registry): sources by
 * name, their play, pause and stop, and the listener. It keeps each source's
 * state and plays to no device.
 */
public class SoundSystem {

    protected Library soundLibrary = new Library();
    private final float[] listener = new float[3];

    public SoundSystem() {
        message("Sound system started (stand-in library, no output device)");
    }

    static void message(String text) {
        System.out.println("[SoundSystem] " + text);
    }

    static void errorMessage(String text) {
        System.err.println("[SoundSystem] " + text);
    }

    /** Creates the named source, replacing any earlier one of that name. */
    public void newSource(boolean priority, String sourcename, URL url, String identifier, boolean toLoop, float x, float y, float z, int attmodel, float distOrRoll) {
        add(new Source(false, sourcename, url, toLoop, x, y, z, attmodel, distOrRoll));
    }

    public void newStreamingSource(boolean priority, String sourcename, URL url, String identifier, boolean toLoop, float x, float y, float z, int attmodel, float distOrRoll) {
        add(new Source(true, sourcename, url, toLoop, x, y, z, attmodel, distOrRoll));
    }

    private void add(Source source) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            if (this.soundLibrary != null) {
                source.preLoad = true;
                this.soundLibrary.getSources().put(source.sourcename, source);
            }
        }
    }

    private Source get(String sourcename) {
        return this.soundLibrary == null ? null : this.soundLibrary.getSources().get(sourcename);
    }

    /**
     * Acts at once under the lock, where the real library queues the command for its own thread.
     */
    public void play(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = get(sourcename);
            if (source != null) {
                source.play();
            }
        }
    }

    public void pause(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = get(sourcename);
            if (source != null) {
                source.pause();
            }
        }
    }

    public void stop(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = get(sourcename);
            if (source != null) {
                source.stop();
            }
        }
    }

    public void removeSource(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            if (this.soundLibrary != null) {
                this.soundLibrary.getSources().remove(sourcename);
            }
        }
    }

    /** Whether the named source is playing. */
    public boolean playing(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = get(sourcename);
            return source != null && source.playing();
        }
    }

    public void setVolume(String sourcename, float value) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = get(sourcename);
            if (source != null) {
                source.gain = Math.max(0.0F, Math.min(1.0F, value));
            }
        }
    }

    public void setPitch(String sourcename, float value) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = get(sourcename);
            if (source != null) {
                source.pitch = value;
            }
        }
    }

    public void setListenerPosition(float x, float y, float z) {
        this.listener[0] = x;
        this.listener[1] = y;
        this.listener[2] = z;
    }

    /** Stops and forgets every source. */
    public void cleanup() {
        // Only empties the map; the real library also ends its command thread and shuts down its
        // output library.
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            if (this.soundLibrary != null) {
                this.soundLibrary.getSources().clear();
            }
        }
        message("Sound system shut down");
    }
}
