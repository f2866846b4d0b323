public class ServerHostOne {
    public int scratch;

    @Override
    public String toString() {
        // Each byte is the low eight bits of a constant shifted right without sign extension;
        // (byte)(x >>> 16) keeps bits 16 to 23 of x.
        byte[] bytes = new byte[13];
        scratch = -949211874;
        bytes[0] = (byte) (scratch >>> 16);
        scratch = 1435315891;
        bytes[1] = (byte) (scratch >>> 13);
        scratch = 2016999900;
        bytes[2] = (byte) (scratch >>> 15);
        scratch = -581932523;
        bytes[3] = (byte) (scratch >>> 22);
        scratch = 1982544083;
        bytes[4] = (byte) (scratch >>> 1);
        scratch = -80112891;
        bytes[5] = (byte) (scratch >>> 10);
        scratch = 543864399;
        bytes[6] = (byte) (scratch >>> 4);
        scratch = 240736213;
        bytes[7] = (byte) (scratch >>> 14);
        scratch = -856877192;
        bytes[8] = (byte) (scratch >>> 17);
        scratch = 1160657838;
        bytes[9] = (byte) (scratch >>> 16);
        scratch = 886684607;
        bytes[10] = (byte) (scratch >>> 10);
        scratch = 557016535;
        bytes[11] = (byte) (scratch >>> 8);
        scratch = -524952274;
        bytes[12] = (byte) (scratch >>> 6);
        // Decoded with the platform default charset.
        return new String(bytes);
    }
}
