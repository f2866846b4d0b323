/**
 * Builds a 16-bit CRC one bit at a time, most significant bit first. The register starts at
 * 0xffff, and takeCrcAndReset returns it and restores that start value for the next message.
 */
public final class Crc16Checksum
{

	private static short polynomial = (short) 0b1000000000000101;
	private short crc;

	public Crc16Checksum()
	{
		crc = (short) 0xffff;
	}

    public void feedBits(int value, int bitCount)
    {
        // Shift binds more loosely than minus, so this is 1 << (bitCount - 1); a bitCount of 8
        // gives mask 0x80 and eight loop passes.
        int mask = 1 << bitCount - 1;

        do
        {
            boolean topBitClear = (this.crc & '耀') == 0;
            boolean inputBitClear = (value & mask) == 0;

            // The polynomial is XORed in after the shift only when the register's top bit and the
            // current input bit differ.
            if (topBitClear ^ inputBitClear)
            {
                this.crc = (short)(this.crc << 1);
                this.crc = (short)(this.crc ^ polynomial);
            }
            else
            {
                this.crc = (short)(this.crc << 1);
            }

            // The unsigned shift ends the loop once the mask reaches zero, including when the
            // starting mask is the sign bit.
            mask >>>= 1;
        }
        while (mask != 0);
    }

	public short takeCrcAndReset()
	{
		short ret = crc;
		crc = (short) 0xffff;
		return ret;
	}
}
