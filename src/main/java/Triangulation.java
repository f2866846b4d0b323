import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Owner of the triangulator's point rings (EdgeList): nodes released from a ring are unlinked and
 * kept here for reuse.
 */
public class Triangulation implements Serializable {
    private final List<EdgeNode> freeNodes = new ArrayList<>();

    /** Unlinks every node of the ring that starts at head and keeps them for reuse. */
    public static void releaseNodes(Triangulation owner, EdgeNode head) {
        EdgeNode node = head;
        // The loop runs at least once, so a one-node ring is released too. It stops at null for an
        // open ring, or on coming back round to head.
        do {
            // Take next before the links are cleared, or the rest of the ring would be lost.
            EdgeNode next = node.next;
            node.next = null;
            node.prev = null;
            owner.freeNodes.add(node);
            node = next;
        } while (node != null && node != head);
    }
}
