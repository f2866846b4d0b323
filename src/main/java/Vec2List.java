/*
 * Wraps a raw ArrayList of Vec2 tied to an owning container. Contains and remove use Vec2.equals,
 * so they match by coordinates rather than identity, and remove drops only the first match.
 */
import java.util.ArrayList;

public class Vec2List {
    private ArrayList items;
    public final Vec2Container owner;

    public Vec2List(Vec2Container packet) {
        this.owner = packet;
        this.items = new ArrayList();
    }

    public boolean contains(Vec2 vec) {
        return items.contains(vec);
    }

    public void add(Vec2 vec) {
        items.add(vec);
    }

    public void remove(Vec2 vec) {
        items.remove(vec);
    }

    public int size() {
        return items.size();
    }

    public Vec2 get(int i) {
        return (Vec2) items.get(i);
    }

    public void clear() {
        items.clear();
    }
}
