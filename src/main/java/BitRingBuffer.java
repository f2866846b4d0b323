/**
 * Ring buffer for bits.
 * 
 */

public final class BitRingBuffer {

	/**
	 * Size of the buffer.
	 */
	private static final int BUFFER_SIZE = 1 << 15;

	/**
	 * Mask for the buffer size.
	 */
	private static final int BUFFER_MASK = BUFFER_SIZE - 1;

	/**
	 * Write index.
	 */
	private int writeIndex = 0;

	/**
	 * Bit count.
	 */
	private int bitCount = 0;
	private int readIndex;

	/**
	 * Buffer.
	 */
	private final int[] bits = new int[BUFFER_SIZE];
	private int pendingBits;

	/**
	 * Get bit count.
	 * 
	 * @return the bit count
	 */
	public int getBitCount() {
		return bitCount;
	}

	/**
	 * Read <code>nBits</code>.
	 * 
	 * @param nBits
	 *            the number of bits to read
	 * @return the next bits
	 */
	public int readBits(int nBits) {
		// Bits come out most significant first, so after writeByte(0xA5), readBits(8) returns
		// 0xA5. Asking for more than 32 bits drops the earliest ones.
		bitCount += nBits;
		int readIndex = this.readIndex;
		int bits = 0;
		// The fast path applies when the run ends before the array end. Otherwise each step wraps
		// with the mask.
		if (readIndex + nBits < BUFFER_SIZE)
			while (nBits-- > 0) {
				bits <<= 1;
				// Stored entries are masked values such as 0x80, so any nonzero entry counts as 1.
				bits |= this.bits[readIndex++] == 0 ? 0 : 1;
			}
		else
			while (nBits-- > 0) {
				bits <<= 1;
				bits |= this.bits[readIndex] == 0 ? 0 : 1;
				readIndex = (readIndex + 1) & BUFFER_MASK;
			}
		this.readIndex = readIndex;
		return bits;
	}

	/**
	 * Read one bit.
	 * 
	 * @return the next bit
	 */
	public int readBit() {
		++bitCount;
		int pos = readIndex;
		int bit = bits[pos] == 0 ? 0 : 1;
		readIndex = (pos + 1) & BUFFER_MASK;
		return bit;
	}

	/**
	 * Write a byte to this buffer.
	 * 
	 * @param value
	 *            the byte to write
	 */
	public void writeByte(int value) {
		int writeIndex = this.writeIndex;

		// Each bit takes its own int, written most significant first.
		bits[writeIndex++] = value & 0x80;
		 bits[writeIndex++] = value & 0x40;
		 bits[writeIndex++] = value & 0x20;
		 bits[writeIndex++] = value & 0x10;
		
		 bits[writeIndex++] = value & 8;
		 bits[writeIndex++] = value & 4;
		 bits[writeIndex++] = value & 2;
		 bits[writeIndex++] = value & 1;
		
		 // The index starts at 0 and moves in steps of 8, and 32768 is a multiple of 8. It
		 // therefore lands exactly on BUFFER_SIZE, and the equality test is enough to wrap it.
		 if (writeIndex == BUFFER_SIZE)
		 this.writeIndex = 0;
		 else
		 this.writeIndex = writeIndex;
	}

	/**
	 * Move back <code>nBits</code>.
	 * 
	 * @param nBits
	 *            the bits count to move back
	 */
	public void rewind(int nBits) {
		// Only one wrap is added, so nBits must not exceed BUFFER_SIZE.
		bitCount -= nBits;
		readIndex -= nBits;
		if (readIndex < 0)
			readIndex += BUFFER_SIZE;
	}

	/**
	 * Move back <code>nBytes</code> bytes.
	 * 
	 * @param nBytes
	 *            the bytes count to move back
	 */
	public void rewindBytes(int nBytes) {
		// Three bytes, for example, rewind 24 bits.
		int nBits = nBytes << 3;
		bitCount -= nBits;
		readIndex -= nBits;
		if (readIndex < 0)
			readIndex += BUFFER_SIZE;
	}

}
