public class ServerHostTwo {
    public int scratch;

    @Override
    public String toString() {
        // Built like the other host strings: each shifted constant is cast to a byte, which drops
        // everything above bit 7.
        byte[] bytes = new byte[22];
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
        scratch = 1164721070;
        bytes[9] = (byte) (scratch >>> 16);
        scratch = 886679487;
        bytes[10] = (byte) (scratch >>> 10);
        scratch = 557019607;
        bytes[11] = (byte) (scratch >>> 8);
        scratch = -524952210;
        bytes[12] = (byte) (scratch >>> 6);
        // Only the shift amount and the bits the cast keeps matter, so a constant cannot be edited
        // without recomputing its byte.
        scratch = -587670922;
        bytes[13] = (byte) (scratch >>> 6);
        scratch = -1114477511;
        bytes[14] = (byte) (scratch >>> 18);
        scratch = 1154039318;
        bytes[15] = (byte) (scratch >>> 17);
        scratch = -422269772;
        bytes[16] = (byte) (scratch >>> 5);
        scratch = -152295382;
        bytes[17] = (byte) (scratch >>> 17);
        scratch = 778223281;
        bytes[18] = (byte) (scratch >>> 24);
        scratch = 223573713;
        bytes[19] = (byte) (scratch >>> 11);
        scratch = 1709701549;
        bytes[20] = (byte) (scratch >>> 24);
        scratch = 616171931;
        bytes[21] = (byte) (scratch >>> 15);
        // Decoded with the platform default charset, so non-ASCII bytes may decode differently
        // between machines.
        return new String(bytes);
    }
}
