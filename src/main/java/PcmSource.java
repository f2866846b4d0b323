/**
 * A PCM output for the audio decoder: opened with the decoder whose samples it takes, then fed
 * 16-bit samples, drained and closed. Its method names are those its implementations carry:
 * setFormat opens, isFinished tells whether it is open, readSamples writes, close drains and
 * open closes.
 */
public interface PcmSource {
    /**
     * This is called first; the other methods expect the output it sets up.
     */
    void setFormat(DataPipeline pipeline);

    boolean isFinished();

    void open();

    /**
     * offset and length choose which part of the array is written.
     */
    void readSamples(short[] samples, int offset, int length);

    void close();
}
