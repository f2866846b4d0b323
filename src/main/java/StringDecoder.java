/**
 * Builds an eight-byte string in toString. For each position it loads a fixed integer into state,
 * shifts it right by a fixed amount and keeps the low byte. The bytes become text through the
 * platform default charset, and state is left holding the last integer loaded.
 */
public final class StringDecoder {
	public int state;

	@Override
	public String toString() {
		byte[] bytes = new byte[8];
		state = 120656574;
		bytes[0] = (byte) (state >>> 20);
		state = 219153032;
		bytes[1] = (byte) (state >>> 21);
		state = 2044134677;
		bytes[2] = (byte) (state >>> 18);
		state = -717596963;
		bytes[3] = (byte) (state >>> 15);
		state = -1577530951;
		bytes[4] = (byte) (state >>> 9);
		state = -721309249;
		bytes[5] = (byte) (state >>> 2);
		state = 2006026610;
		bytes[6] = (byte) (state >>> 24);
		state = -380192963;
		bytes[7] = (byte) (state >>> 7);
		return new String(bytes);
	}
}
