public final class Direction3Decoder {
	private static final String decoded;

	static {
		final char[] data = "".toCharArray();
		final int length = data.length;
		int i = 0;
		// the body runs at least once, even for an empty array
		do {
			data[i] ^= 125;
			data[i] ^= keyFor(i);
			++i;
		} while (i < length);
		decoded = new String(data).intern();
	}

	private static int keyFor(final int index) {
		return switch (index % 7) {
		case 0 -> 81;
		case 1 -> 39;
		case 2 -> 107;
		case 3 -> 114;
		case 4 -> 109;
		case 5 -> 123;
		default -> 81;
		};
	}
}
