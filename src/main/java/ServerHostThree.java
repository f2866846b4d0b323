public class ServerHostThree {
    public int scratch;

    @Override
    public String toString() {
        // Each byte comes from an unsigned right shift, and the cast keeps only the lowest eight
        // bits of the result.
        byte[] bytes = new byte[11];
        scratch = -949801698;
        bytes[0] = (byte) (scratch >>> 16);
        scratch = 1435365043;
        bytes[1] = (byte) (scratch >>> 13);
        scratch = 2016803292;
        bytes[2] = (byte) (scratch >>> 15);
        scratch = -649041387;
        bytes[3] = (byte) (scratch >>> 22);
        scratch = 1982544085;
        bytes[4] = (byte) (scratch >>> 1);
        scratch = -80101627;
        bytes[5] = (byte) (scratch >>> 10);
        scratch = 543864511;
        bytes[6] = (byte) (scratch >>> 4);
        scratch = 240736213;
        bytes[7] = (byte) (scratch >>> 14);
        scratch = -866314376;
        bytes[8] = (byte) (scratch >>> 17);
        scratch = 1164196782;
        bytes[9] = (byte) (scratch >>> 16);
        scratch = 886675391;
        bytes[10] = (byte) (scratch >>> 10);
        // Decoded with the platform default charset.
        return new String(bytes);
    }
}
