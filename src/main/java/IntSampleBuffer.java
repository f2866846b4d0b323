/**
 * Stores int samples in a fixed-size array with a write cursor (position) and a high-water mark
 * (limit) one past the highest index written. append and appendAll write at the cursor and advance
 * it, while set writes anywhere without moving it. The array never grows, so writing past capacity
 * throws ArrayIndexOutOfBoundsException.
 */
public class IntSampleBuffer {
    private int[] data;
    private int position = 0;
    private int limit = 0;

    public IntSampleBuffer(int initialCapacity) {
        this.data = new int[initialCapacity];
    }

    public void append(int sample) {
        this.data[this.position++] = sample;
        // limit only grows here: after setPosition(2) with limit 5, an append leaves limit at 5.
        if (this.limit < this.position) this.limit = this.position;
    }

    public void set(int pos, int sample) {
        this.data[pos] = sample;
        if (this.limit < pos + 1) this.limit = pos + 1;
    }

    /**
     * Sets the current write position of the buffer.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void appendAll(int[] buf) {
        for (int sample : buf) {
            this.data[this.position++] = sample;
        }
        if (this.limit < this.position) this.limit = this.position;
    }

    public int get(int pos) {
        return this.data[pos];
    }

    public int[] getData() {
        return this.data;
    }

    public void clear() {
        // Old values stay in the array, so get still returns them after clear.
        this.position = 0;
        this.limit = 0;
    }

    public int getLimit() {
        return this.limit;
    }

    public int getPosition() {
        return this.position;
    }

}
