import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A PCM sink that writes a WAV file: the RIFF header with its format chunk (format), then the
 * samples, one frame of the channels at a time through sample. The header's sizes are written
 * when the sink is closed.
 */
public class AudioStream extends AbstractSink {

    /**
     * Refreshed on every write and read when the header is written, so the header shows the values
     * of the last write.
     */
    public final AudioFormat format = new AudioFormat(this);
    private final SampleBuffer sample = new SampleBuffer(this);
    private final File file;
    private RandomAccessFile out;
    private int dataBytes;

    public AudioStream(File file) {
        this.file = file;
    }

    @Override
    public void onOpen() {
        try {
            this.out = new RandomAccessFile(this.file, "rw");
            this.out.setLength(0);
            // Reserves the 44 header bytes with zeros, so samples start at byte 44; onClose fills
            // the header in once the data size is known.
            this.out.write(new byte[44]);
            this.dataBytes = 0;
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + this.file, e);
        }
    }

    @Override
    public void onWrite(short[] samples, int offset, int length) {
        // At least one channel, so the frame loop always advances even when the mode is 0.
        int channels = Math.max(1, this.getListener().getMode());
        this.format.setFormat(this.getListener().getWidth(), (short) 16, (short) channels);
        byte[] bytes = new byte[length * 2];
        // Steps one frame (a sample per channel) at a time; length is read as whole frames.
        for (int i = 0; i < length; i += channels) {
            for (int ch = 0; ch < channels; ++ch) {
                this.sample.samples[ch] = samples[offset + i + ch];
                // Little-endian, low byte first: 0x1234 is written 0x34, 0x12.
                bytes[(i + ch) * 2] = (byte) this.sample.samples[ch];
                bytes[(i + ch) * 2 + 1] = (byte) (this.sample.samples[ch] >> 8);
            }
        }
        try {
            this.out.write(bytes);
            this.dataBytes += bytes.length;
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + this.file, e);
        }
    }

    @Override
    public void onClose() {
        // Try-with-resources closes the file once the header is rewritten.
        try (RandomAccessFile file = this.out) {
            file.seek(0);
            file.writeBytes("RIFF");
            // RandomAccessFile writes big-endian and WAV wants little-endian, hence the swaps. The
            // RIFF size counts everything after this field: 36 header bytes plus the data.
            file.writeInt(Integer.reverseBytes(36 + this.dataBytes));
            file.writeBytes("WAVEfmt ");
            file.writeInt(Integer.reverseBytes(16));
            file.writeShort(Short.reverseBytes(this.format.initialized));
            file.writeShort(Short.reverseBytes(this.format.channels));
            file.writeInt(Integer.reverseBytes(this.format.sampleRate));
            file.writeInt(Integer.reverseBytes(this.format.bytesPerSecond));
            file.writeShort(Short.reverseBytes(this.format.blockAlign));
            file.writeShort(Short.reverseBytes(this.format.bitsPerSample));
            file.writeBytes("data");
            file.writeInt(Integer.reverseBytes(this.dataBytes));
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + this.file, e);
        }
    }
}
