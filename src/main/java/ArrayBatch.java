/**
 * The decoder's output buffer for one frame: the PCM samples of its channels interleaved.
 */
public class ArrayBatch extends ShortWriter {

    private final short[] buffer = new short[BUFFER_SIZE];
    private final int[] positions;
    private final int channels;

    public ArrayBatch(int frequency, int channels) {
        this.channels = channels;
        this.positions = new int[channels];
        this.close();
    }

    @Override
    public void writeShort(int channel, short sample) {
        // Interleaves the channels: with 2 of them, channel 0 writes at 0, 2, 4 and channel 1 at
        // 1, 3, 5.
        this.buffer[this.positions[channel]] = sample;
        this.positions[channel] += this.channels;
    }

    /** The frame is complete: nothing more to do for a buffer that is read after each frame. */
    @Override
    public void writeInt(int value) {
    }

    @Override
    public void flush() {
    }

    /** Empties the buffer for the next frame. */
    @Override
    public void close() {
        for (int i = 0; i < this.channels; ++i) {
            // Channel i starts at index i.
            this.positions[i] = i;
        }
    }

    @Override
    public void reset() {
        this.close();
    }

    public short[] getBytes() {
        return this.buffer;
    }

    /** The samples written, all channels together. */
    public int getLength() {
        // Channel 0's next position: after 3 stereo frames it is 6.
        return this.positions[0];
    }
}
