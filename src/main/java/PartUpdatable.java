/**
 * One layer's frame decoder: decodes the current frame into the output buffer.
 */
public interface PartUpdatable {
    void update();
}
