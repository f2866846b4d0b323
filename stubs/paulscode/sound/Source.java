package paulscode.sound;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the sound library's source: a named sound with its state (stopped, playing,
 * paused), position, volume and pitch. It plays to no device: play only checks that the sound's
 * data can be read, and a source whose data is missing stays stopped.
 */
public class Source {

    public final String sourcename;
    public final URL filenameURL;
    public final boolean toStream;
    public boolean toLoop;
    /** Created by the library with the wish to start it at once once loaded. */
    public boolean preLoad;
    public float posX;
    public float posY;
    public float posZ;
    public int attModel;
    public float distOrRoll;
    public float gain = 1.0F;
    public float pitch = 1.0F;
    private int state;

    public Source(boolean toStream, String sourcename, URL url, boolean toLoop, float x, float y, float z, int attModel, float distOrRoll) {
        this.toStream = toStream;
        this.sourcename = sourcename;
        this.filenameURL = url;
        this.toLoop = toLoop;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.attModel = attModel;
        this.distOrRoll = distOrRoll;
    }

    public boolean playing() {
        return this.state == 1;
    }

    public boolean paused() {
        return this.state == 2;
    }

    public boolean stopped() {
        return this.state == 0;
    }

    public void play() {
        this.preLoad = false;
        if (this.state == 2) {
            this.state = 1;
            return;
        }
        // Only opens the data to see that it exists; the real source decodes and plays it.
        try (InputStream in = this.filenameURL.openStream()) {
            this.state = 1;
        } catch (IOException | RuntimeException e) {
            SoundSystem.errorMessage("Sound data not found for source '" + this.sourcename + "': " + this.filenameURL);
            this.state = 0;
        }
    }

    public void pause() {
        if (this.state == 1) {
            this.state = 2;
        }
    }

    public void stop() {
        this.preLoad = false;
        this.state = 0;
    }
}
