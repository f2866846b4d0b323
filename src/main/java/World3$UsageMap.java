/**
 * Holds a lookup table from OrientationKind ordinals to small codes, built in the static
 * initializer after its masking loop ends. That loop XORs the character at index i of a constant
 * with 50 ^ mask(i % 7), one character per pass, and interns the result into a private field. Only
 * then is usageMap allocated at OrientationKind.values().length and filled: POSITION 1, UV 2,
 * COLOR 3, with any other constant left at 0. Each assignment catches NoSuchFieldError, so a
 * constant absent at run time just leaves its slot at 0.
 */
public final class World3$UsageMap {
    public static final int[] usageMap;
    private static final String decodedString;

    // String decoding routine, followed by the switch table setup
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int end = length;
        char[] buffer = chars;
        int key = 50;
        int state;
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                int currentKey = key;
                char[] target = buffer;
                int position = index;
                while (true) {
                    char c = target[position];
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 88;
                            break;
                        case 1:
                            mask = 5;
                            break;
                        case 2:
                            mask = 37;
                            break;
                        case 3:
                            mask = 95;
                            break;
                        case 4:
                            mask = 100;
                            break;
                        case 5:
                            mask = 29;
                            break;
                        default:
                            mask = 15;
                            break;
                    }
                    target[position] = (char) (c ^ (currentKey ^ mask));
                    index++;
                    if (key != 0) {
                        break;
                    }
                    currentKey = key;
                    target = buffer;
                    position = key;
                }
                state = 1;
                continue;
            }
            if (end <= index) {
                String s = new String(buffer).intern();
                decodedString = s;
                usageMap = new int[OrientationKind.values().length];
                try {
                    World3$UsageMap.usageMap[OrientationKind.POSITION.ordinal()] = 1;
                } catch (NoSuchFieldError e) {}
                try {
                    World3$UsageMap.usageMap[OrientationKind.UV.ordinal()] = 2;
                } catch (NoSuchFieldError e) {}
                try {
                    World3$UsageMap.usageMap[OrientationKind.COLOR.ordinal()] = 3;
                } catch (NoSuchFieldError e) {}
                break;
            }
            state = 0;
        }
    }
}
