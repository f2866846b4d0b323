public class ServerHostFour {
    public int scratch;

    @Override
    public String toString() {
        // Every call overwrites the public scratch field, which is left holding the last constant.
        byte[] bytes = new byte[20];
        scratch = -949605090;
        bytes[0] = (byte) (scratch >>> 16);
        scratch = 1435250355;
        bytes[1] = (byte) (scratch >>> 13);
        scratch = 2016836060;
        bytes[2] = (byte) (scratch >>> 15);
        scratch = -619681259;
        bytes[3] = (byte) (scratch >>> 22);
        scratch = 1982544069;
        bytes[4] = (byte) (scratch >>> 1);
        scratch = -80115963;
        bytes[5] = (byte) (scratch >>> 10);
        scratch = 543864383;
        bytes[6] = (byte) (scratch >>> 4);
        scratch = 240834517;
        bytes[7] = (byte) (scratch >>> 14);
        scratch = -866314376;
        bytes[8] = (byte) (scratch >>> 17);
        // Only bits shift to shift+7 of each constant reach the byte, so different constants can
        // yield the same character.
        scratch = 1164131246;
        bytes[9] = (byte) (scratch >>> 16);
        scratch = 886685631;
        bytes[10] = (byte) (scratch >>> 10);
        scratch = 557018071;
        bytes[11] = (byte) (scratch >>> 8);
        scratch = -524953234;
        bytes[12] = (byte) (scratch >>> 6);
        scratch = -587670858;
        bytes[13] = (byte) (scratch >>> 6);
        scratch = -1111593927;
        bytes[14] = (byte) (scratch >>> 18);
        scratch = 1154956822;
        bytes[15] = (byte) (scratch >>> 17);
        scratch = -422269772;
        bytes[16] = (byte) (scratch >>> 5);
        scratch = -161732566;
        bytes[17] = (byte) (scratch >>> 17);
        scratch = 1684192945;
        bytes[18] = (byte) (scratch >>> 24);
        scratch = 223555281;
        bytes[19] = (byte) (scratch >>> 11);
        // Decoded with the platform default charset.
        return new String(bytes);
    }
}
