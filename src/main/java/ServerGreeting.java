public class ServerGreeting {
    public int scratch;

    @Override
    public String toString() {
        // The two bytes are matched case-insensitively against the server's reply.
        byte[] bytes = new byte[2];
        scratch = -871724418;
        bytes[0] = (byte)(scratch >>> 3);
        scratch = 1318580581;
        bytes[1] = (byte)(scratch >>> 17);
        return new String(bytes);
    }
}
