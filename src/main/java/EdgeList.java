/*
 * Keeps a closed ring of EdgeNode objects, reached through head and linked both ways by next and
 * prev, tied to the Triangulation that owns it, while next chains further lists. Each method reads
 * World2.flags() first and takes its normal path only when that returns null. insert grows the
 * ring, crosses and contains query it, and removeHead hands the nodes back through the owner.
 */
import org.newdawn.slick.geom.Vector2f;
import java.io.Serializable;

public class EdgeList implements Serializable {
    public EdgeNode head;
    public EdgeList next;
    public final Triangulation owner;

    public EdgeList(Triangulation owner) {
        this.owner = owner;
    }

    /**
     * The nodes go back to the owner only when flags() is null and a ring exists, but head is
     * cleared either way.
     */
    public void removeHead() {
        String[] previousInnerCode = World2.flags();
        if (previousInnerCode == null && this.head != null) {
            Triangulation.releaseNodes(this.owner, this.head);
        }

        this.head = null;
    }

    public void insert(EdgeNode node) {
        String[] previousInnerCode = World2.flags();
        if (previousInnerCode != null) {
            this.head.prev = node;
        } else if (this.head == null) {
            // A lone node points to itself both ways, so the do-while walks still end back at
            // head.
            this.head = node;
            node.next = node;
            node.prev = node;
        } else {
            this.head.insertAfter(node);
        }

    }

    public void disposeAll() {
        String[] previousInnerCode = World2.flags();
        if (previousInnerCode != null || this.head != null) {
            EdgeNode currentNode = this.head;

            // Calls computeNormal once on each node, starting at head.
            do {
                currentNode.computeNormal();
                currentNode = currentNode.next;
            } while (currentNode != this.head);
        }

    }

    /**
     * Tests segment v0-v1 against each ring edge. alpha is the position along the segment and beta
     * the position along the edge, both inclusive. For example, (0,0)-(2,0) against (1,-1)-(1,1)
     * gives a denominator of 4 and alpha = beta = 0.5, so the result is true. The ring must not be
     * empty.
     */
    public boolean crosses(Vector2f v0, Vector2f v1) {
        double edx = v1.x - v0.x;
        double edy = v1.y - v0.y;
        double alphaInterval = 1.0E-5D;
        String[] previousInnerCode = World2.flags();

        EdgeNode node = this.head;
        while (true) {
            EdgeNode e = node.next;
            // edges that share an end point with the segment are skipped
            if (previousInnerCode == null && node.vertex != v0 && e.vertex != v0 && node.vertex != v1 && e.vertex != v1) {
                double dx = e.vertex.x - node.vertex.x;
                double dy = e.vertex.y - node.vertex.y;
                double denominator = edx * dy - edy * dx;
                // nearly parallel edges are skipped
                if (Math.abs(denominator) > alphaInterval) {
                    double ex = node.vertex.x - v0.x;
                    double ey = node.vertex.y - v0.y;
                    double alpha = (dy * ex - dx * ey) / denominator;
                    double beta = (edy * ex - edx * ey) / denominator;
                    if (alpha >= 0.0D && alpha <= 1.0D && beta >= 0.0D && beta <= 1.0D) {
                        return true;
                    }
                }
            }

            if (previousInnerCode == null && e == this.head) {
                return false;
            }

            node = e;
        }
    }

    public int size() {
        if (this.head == null) {
            return 0;
        } else {
            int count = 0;
            EdgeNode currentNode = this.head;

            do {
                ++count;
                currentNode = currentNode.next;
            } while (currentNode != this.head);

            return count;
        }
    }

    public boolean contains(Vector2f v) {
        String[] previousInnerCode = World2.flags();
        if (previousInnerCode == null) {
            if (this.head == null) {
                return false;
            }

            // Only the head vertex and the vertex just before it are compared, using equals, not
            // every vertex in the ring.
            EdgeNode endNode = this.head.prev;
            if (endNode.vertex.equals(v)) {
                return true;
            }
        }

        return this.head.vertex.equals(v);
    }
}
