import org.lwjgl.openal.AL10;

/**
 * Wraps one OpenAL buffer, plays it through SoundSystem2 and keeps the last source in sourceId,
 * where -1 means none. pressAt, dragTo and releaseAt set sourceId and return that source's handle.
 * reset, isDown, isWheelMoved and getDuration then act on that source. The clip length in seconds
 * is computed once from the buffer's size, bits, channels and frequency.
 */
public class SoundClip implements PointerInput {

    private SoundSystem2 soundSystem;
    private int bufferId;
    private int sourceId = -1;
    private float duration;

    public SoundClip(SoundSystem2 soundSystem, int bufferId) {
        this.soundSystem = soundSystem;
        this.bufferId = bufferId;
        int size = AL10.alGetBufferi(bufferId, 8196);
        int bits = AL10.alGetBufferi(bufferId, 8194);
        int channels = AL10.alGetBufferi(bufferId, 8195);
        int frequency = AL10.alGetBufferi(bufferId, 8193);
        // With 88200 bytes of 16-bit stereo at 44100: 88200/2 = 44100 samples, then /44100 /2 =
        // 0.5 seconds. If bits is below 8, the integer bits/8 is 0 and the division throws.
        duration = (float) (size / (bits / 8)) / frequency / channels;
    }

    /**
     * Returns the OpenAL buffer id passed to the constructor.
     */
    public int getButtonCount() {
        return bufferId;
    }

    /**
     * Leaves soundSystem null, sourceId at -1 and duration at 0.
     */
    public SoundClip() {

    }

    public void reset() {
        String[] strings = World2.getKeys();
        if (strings == null) {
            // With no source recorded, there is nothing to stop.
            if(sourceId==-1) return;
            soundSystem.stopSource(sourceId);
        }
        // -1 tells isDown and reset that no source is active.
        sourceId = -1;

    }

    public boolean isDown() {
        String[] strings = World2.getKeys();
        if (strings != null) {
            return (sourceId & 1) != 0;
        }
        if(sourceId == -1) {
            return false;
        }
        return soundSystem.isPlaying(sourceId);

    }

    public int pressAt(float x, float y, boolean relative) {
        this.sourceId = this.soundSystem.play(bufferId, x, y, relative);
        return soundSystem.getSourceHandle(this.sourceId);
    }

    public int dragTo(float x, float y, boolean relative, float lastX, float lastY, float lastZ) {
        this.sourceId = this.soundSystem.playAt(bufferId, x, y, relative, lastX, lastY, lastZ);
        return soundSystem.getSourceHandle(this.sourceId);
    }

    public int releaseAt(float x, float y, boolean relative) {
        soundSystem.playDirect(bufferId, x, y, relative);
        // The source that playDirect uses is not kept. sourceId becomes 0, so the handle returned
        // is for source 0.
        this.sourceId = 0;
        return soundSystem.getSourceHandle(this.sourceId);
    }



    /**
     * Acts on the shared SoundSystem2 instance, not on this clip's source.
     */
    public static void pauseAll() {
        SoundSystem2.getInstance().pauseAll();

    }

    public static void resumeAll() {
        SoundSystem2.getInstance().resumeAll();
    }

    public boolean isWheelMoved(float seconds) {
        // Seek positions wrap by the clip length: 2.5 seconds into a 1.0-second clip seeks to 0.5.
        float j1 = seconds % this.duration;
        String[] strings = World2.getKeys();
        AL10.alSourcef(soundSystem.getSourceHandle(this.sourceId), 4132, j1);
        // alGetError returns and clears the pending error, so an earlier, unrelated error also
        // makes this return false.
        int error = AL10.alGetError();
        if (strings != null) {
            return (error & 1) != 0;
        }
        if(error==0)
            return true;
        return false;


    }

    public float getDuration() {
        // Reads back the same source parameter that isWheelMoved writes.
        return AL10.alGetSourcef(soundSystem.getSourceHandle(this.sourceId), 4132);
    }

    /** The play position in seconds (the clip interface's name for it). */
    public float getWheelDelta() {
        return this.getDuration();
    }
}
