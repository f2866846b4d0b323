/**
 * Holds a short sample array for one audio stream, starting with two samples.
 */
public class SampleBuffer {
    
    
    public final AudioStream stream;
    
    
    
    
    
    
    
    public SampleBuffer(final AudioStream stream) {
        
        this.stream = stream;
        this.samples = new short[2];
    }
    
    
    public short[] samples;
    
}
