/*
 * Circular doubly linked node holding one polygon vertex plus per-vertex geometry. computeNormal
 * derives the normal and turn value from the incoming and outgoing edges; weightTo and the facing
 * tests then read those fields. Both neighbours must be linked before any geometry call.
 */
import org.newdawn.slick.geom.Vector2f;
import java.io.Serializable;

public class EdgeNode implements Serializable {

    public Vector2f vertex;
    public EdgeNode prev, next;
    public double normalX, normalY;
    public double distance, weight;

    public EdgeNode(Vector2f vertex) {
        this.vertex = vertex;
    }

    /**
     * Needs both neighbours non-null; leaves this node fully detached.
     */
    public void unlink() {
        this.prev.next = this.next;
        this.next.prev = this.prev;
        this.next = this.prev = null;
    }

    /**
     * Splices newNode between prev and this, so it lands ahead of this in next order.
     */
    public void insertAfter(EdgeNode newNode) {
        this.prev.next = newNode;
        newNode.prev = this.prev;
        newNode.next = this;
        this.prev = newNode;
    }

    /**
     * Splices newNode between this and next.
     */
    public void insertBefore(EdgeNode newNode) {
        this.next.prev = newNode;
        newNode.prev = this;
        newNode.next = this.next;
        this.next = newNode;
    }

    private double length(double x, double y) {
        return Math.sqrt(x * x + y * y);
    }

    public void computeNormal() {
        double x, y, dx, dy, length, ux, uy, vx, vy, vl;

        // Nudge coincident vertices apart so the edge length is never zero
        Vector2f prevVertex = this.prev.vertex;
        // Nudging keeps the length below nonzero, avoiding division by zero.
        if (prevVertex.equals(this.vertex)) {
            this.vertex.x += 0.01F;
        }
        prevVertex = this.prev.vertex;
        dx = this.vertex.x - prevVertex.x;
        dy = this.vertex.y - prevVertex.y;
        length = this.length(dx, dy);
        ux = dx / length;
        uy = dy / length;

        Vector2f nextVertex = this.next.vertex;
        if (nextVertex.equals(this.vertex)) {
            this.vertex.y += 0.01F;
        }
        nextVertex = this.next.vertex;
        dx = nextVertex.x - this.vertex.x;
        dy = nextVertex.y - this.vertex.y;
        length = this.length(dx, dy);
        vx = dx / length;
        vy = dy / length;

        // Averages the left perpendiculars of both edges: u=(1,0), v=(0,1) gives (-0.5, 0.5).
        x = (-uy - vy) * 0.5;
        y = (+ux + vx) * 0.5;

        vl = x * x + y * y;

        if (vl < 1e-05) { // 如果还不够长，重新计算
            x = ux;
            y = vy;
            this.distance = 1;
            // Near-opposite edges cancel the average, so a fallback normal and a fixed distance of
            // 1 are used.
            if (ux * vx + uy * vy > 0) {
                x = -ux;
                y = -uy;
            }
        } else {
            // Normal projected on the outgoing edge; 0.5 in the example, so its sign marks turn
            // direction.
            this.distance = x * vx + y * vy;
        }

        this.normalX = x;
        this.normalY = y;
    }

    public double weightTo(EdgeNode target) {
        double dx = target.vertex.x - vertex.x;
        double dy = target.vertex.y - vertex.y;
        double length = this.length(dx, dy);
        // Normal is not unit length, so this is a scaled cosine toward target.
        double dp = (this.normalX * dx + this.normalY * dy) / length;
        return dp;
    }

    public boolean isDistanceNegative() {
        return this.distance < 0;
    }

    public boolean facesDirection(double x, double y) {
        // Signs of the cross products of each edge with the direction.
        double nx = (prev.vertex.y - vertex.y) * x +
                (vertex.x - prev.vertex.x) * y;
        nx = nx > 0 ? 1 : nx == 0 ? 0 : -1;
        double vx = (vertex.y - next.vertex.y) * x +
                (next.vertex.x - vertex.x) * y;
        vx = vx > 0 ? 1 : vx == 0 ? 0 : -1;
        double distance = this.distance < 0 ? -1 : this.distance == 0 ? 0 : 1;
        // At a negative-distance vertex either edge test suffices; otherwise both must pass.
        if (distance < 0) {
            return ((nx >= 0 ? 1 : 0) | (vx >= 0 ? 1 : 0)) != 0;
        } else {
            return ((nx >= 0 ? 1 : 0) & (vx >= 0 ? 1 : 0)) != 0;
        }
    }

    public boolean facesNode(EdgeNode node) {
        return this.facesDirection(
                node.vertex.x - this.vertex.x,
                node.vertex.y - this.vertex.y);
    }

}
