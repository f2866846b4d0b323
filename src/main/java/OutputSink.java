import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * The stream player's PCM output: a Java Sound line, opened at the first samples with the
 * decoder's sample rate and channels; where no line can be had, the samples are discarded.
 */
public class OutputSink extends AbstractSink {

    private SourceDataLine line;
    private boolean noLine;
    private float volume = 1.0F;
    private byte[] bytes = new byte[0];

    /** Opens the sink for the decoder's samples. */
    public void open(DataPipeline pipeline) {
        this.setFormat(pipeline);
    }

    /** The player's volume, 0 to 1, for the samples written after it. */
    public void setFormat(float volume) {
        this.volume = volume;
    }

    public void write(short[] samples, int offset, int length) {
        this.readSamples(samples, offset, length);
    }

    /** Lets the line play out what was written. */
    public void flush() {
        super.close();
    }

    /** Closes the line; overrides the draining close of the base, which flush calls. */
    @Override
    public void close() {
        this.open();
    }

    @Override
    public void onWrite(short[] samples, int offset, int length) {
        // The line opens once, on the first write; after a failure noLine stops every later
        // attempt.
        if (this.line == null && !this.noLine) {
            try {
                // Signed 16-bit little-endian PCM, which the byte order written below must match.
                javax.sound.sampled.AudioFormat format = new javax.sound.sampled.AudioFormat(this.getListener().getWidth(), 16, this.getListener().getMode(), true, false);
                this.line = AudioSystem.getSourceDataLine(format);
                this.line.open(format);
                this.line.start();
            } catch (Exception | LinkageError e) {
                LoggerFacade.logWarn("No audio line, the stream plays to nothing: " + e);
                this.line = null;
                // Set so that the failing open is not retried on each write.
                this.noLine = true;
            }
        }
        if (this.line == null) {
            return;
        }
        // Two bytes per sample; the buffer only grows and is reused across writes.
        if (this.bytes.length < length * 2) {
            this.bytes = new byte[length * 2];
        }
        for (int i = 0; i < length; ++i) {
            int sample = (int) (samples[offset + i] * this.volume);
            // Low byte first, as the format's little-endian flag says.
            this.bytes[i * 2] = (byte) sample;
            this.bytes[i * 2 + 1] = (byte) (sample >> 8);
        }
        // Java Sound's write blocks until the line has taken all the bytes.
        this.line.write(this.bytes, 0, length * 2);
    }

    @Override
    public void onFlush() {
        if (this.line != null) {
            this.line.drain();
        }
    }

    @Override
    public void onClose() {
        if (this.line != null) {
            this.line.close();
            // Cleared so that a later write opens a new line.
            this.line = null;
        }
    }
}
