/**
 * Takes the next sample of one subband for the synthesis filter.
 */
public interface VertexEmitter {
    /**
     * subband is 0 to 31; VertexArray uses it as an index into 32-entry arrays.
     */
    void emit(float value, int subband);
}
