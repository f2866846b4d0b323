import java.io.DataInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ServerDiscovery {
    private static final List serverNames;
    private static final int defaultPort = 25000;

    public static List getServerNames() {
        return serverNames;
    }

    public static int getDefaultPort() {
        return defaultPort;
    }

    public static String pickReachableServer(List list, int i) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String s = (String)iterator.next();
            if (isReachable(s, i)) {
                return s;
            }
        }
        // If no host answers, the first entry is returned unchecked; an empty list throws
        // IndexOutOfBoundsException.
        return (String)list.get(0);
    }

    private static boolean isReachable(String s, int i) {
        try (Socket socket = new Socket()) {
            // Probes the port one above the given one, so port 25000 is probed on 25001, with a
            // five-second connect limit.
            socket.connect(new InetSocketAddress(s, i + 1), (int) TimeUnit.SECONDS.toMillis(5L));
            // readUTF expects a two-byte length prefix followed by modified UTF-8.
            String s2 = new DataInputStream(socket.getInputStream()).readUTF();

            System.out.println(s2);

            return s2.equalsIgnoreCase(
                new ServerGreeting().toString()
            );
        } catch (Exception e) {
            // Any connect, read or mismatch failure counts as unreachable.
            return false;
        }
    }

    static {
        List hosts = Arrays.asList(new String[]{(new ServerHostOne()).toString(), (new ServerHostTwo()).toString(), (new ServerHostThree()).toString(), (new ServerHostFour()).toString()});

        // The list is read-only and keeps the fixed order in which hosts are tried.
        serverNames = Collections.unmodifiableList(hosts);
    }
}
