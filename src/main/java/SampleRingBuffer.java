/**
 * Holds the most recent 240 long samples in a circular array. writeIndex marks the next slot to
 * fill, and nextIndex stays 0 until 240 samples have been written.
 */
public class SampleRingBuffer
{
	private final long[] samples = new long[240];
	private int nextIndex;
	private int wraps;
	private int writeIndex;

    public void addSample(long counter)
    {
        this.samples[this.writeIndex] = counter;
        ++this.writeIndex;

        // Wrapping here keeps writeIndex in the range 0 to 239.
        if (this.writeIndex == 240)
        {
            this.writeIndex = 0;
        }

        if (this.wraps < 240)
        {
            this.nextIndex = 0;
            ++this.wraps;
        }
        else
        {
            // After the fill, the index one past writeIndex is used; when writeIndex is 239 that
            // wraps back to 0.
            this.nextIndex = this.wrapIndex(this.writeIndex + 1);
        }
    }

    public int computeScaled(long value, int counter)
    {
        // The division is done in double and the cast then truncates, so 33333332 with counter 10
        // gives 20.
        return (int)(value / 16666666.0D * counter);
    }

    public int getNextIndex()
    {
        return this.nextIndex;
    }

    public int getWriteIndex()
    {
        return this.writeIndex;
    }

    public int wrapIndex(int index)
    {
        return index % 240;
    }

    public long[] getSamples()
    {
        // Returns the live array, so callers see every later write.
        return this.samples;
    }
}
