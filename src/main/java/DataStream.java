/**
 * Declares one contract for reading and writing primitives, strings and byte arrays, with names
 * that follow java.io.DataInput and DataOutput plus explicit little- and big-endian variants for
 * int and long. No method declares a checked exception, so implementations cannot throw
 * IOException from these calls.
 */
public interface DataStream {

	public void flush();
	
	public long readLong();
	
	public long readLongLE();
	
	public int readInt();
	public int read(byte[] buffer, int offset, int length);

	public int read(byte[] buffer);

	public void readFully(byte[] buffer);

	public void readFully(byte[] buffer, int offset, int length);

	public int skipBytes(int count);
	public boolean readBoolean();
	public byte readByte();
	public int readUnsignedByte();
	
	
	public short readShort();
	public int readUnsignedShort();
	
	public char readChar();
	
	public int readIntLE();
	
	/**
	 * readLong states no byte order, while readLongLE and readLongBE fix one, so callers that need
	 * a given order can pick these.
	 */
	public long readLongBE();
	
	public float readFloat();
	
	public double readDouble();
	
	public String readLine();
	
	public String readUTF();
	
	public void writeLong(long value);
	
	public void writeLongLE(long value);
	
	public void writeInt(int value);
	
	public void writeBytes(byte[] buffer);
	
	public void writeBytes(byte[] buffer, int offset, int length);
	
	public void writeBoolean(boolean value);
	
	public void writeByte(int value);
	
	public void writeShort(int value);
	
	public void writeChar(int value);
	
	public void writeIntLE(int value);
	
	public void writeLongBE(long value);
	
	public void writeFloat(float value);
	
	public void writeDouble(double value);
	
	public void writeChars(String value);
	
	public void writeUTF(String value);
	
	public void writeLine(String value);
}
