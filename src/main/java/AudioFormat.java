/**
 * Holds the PCM format of one audio stream and keeps its two derived sizes in step with it. The
 * constructor zeroes every field, sets initialized to 1, and then applies a default of 44100 Hz,
 * 16-bit, one channel through setFormat.
 */
public class AudioFormat {
    
    
    
    public AudioFormat(final AudioStream stream) {
        this.stream = stream;
        
        this.initialized = 0;
        this.channels = 0;
        this.sampleRate = 0;
        this.bytesPerSecond = 0;
        this.blockAlign = 0;
        this.bitsPerSample = 0;
        
        initialized = (short)1;
        setFormat(44100, (short)16, (short)1);
    }
    
    
    public void setFormat(int sampleRate, short bitsPerSample, short channels) {
        
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        
        // Bytes per second is channels times rate times bytes per sample, so the default gives 1 *
        // 44100 * 16 / 8 = 88200.
        bytesPerSecond = (int)(channels * sampleRate * bitsPerSample / 8);
        // Bytes per frame uses integer division, so the default is 1 * 16 / 8 = 2, and a 12-bit
        // mono format would truncate to 1.
        blockAlign = (short)(channels * bitsPerSample / 8);
    }
    
    
    public final AudioStream stream;
    public short initialized;
    public short channels;
    public int sampleRate;
    public int bytesPerSecond;
    public short blockAlign;
    public short bitsPerSample;
}
