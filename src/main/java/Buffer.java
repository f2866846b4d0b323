import java.util.ArrayList;
import java.util.List;

/**
 * A vertex format: the ordered elements that make up one vertex.
 */
public class Buffer {

    /**
     * Order matters: each element's offset is the sum of the sizes of those before it.
     */
    private final List<ChunkManager> elements = new ArrayList<>();

    public void add(ChunkManager element) {
        this.elements.add(element);
    }

    public void clear() {
        this.elements.clear();
    }

    public int size() {
        return this.elements.size();
    }

    public ChunkManager get(int index) {
        return this.elements.get(index);
    }

    public List<ChunkManager> getElements() {
        return this.elements;
    }

    /** The size of one vertex in bytes. */
    /** The size of one vertex in bytes (its stride). */
    public int getVertexSize() {
        return this.getStride();
    }

    /** The size of one vertex in ints: how many ints of raw vertex data each vertex takes. */
    public int getElementCount() {
        // A 28-byte stride gives 7 ints; integer division drops any remainder.
        return this.getStride() / 4;
    }

    public int getStride() {
        // The stride is the offset just past the last element.
        return getElementOffset(this.elements.size());
    }

    /** The byte offset of the element at the given index within a vertex. */
    public int getElementOffset(int index) {
        // Elements of 12, 4 and 8 bytes put element 2 at offset 16; index 0 gives 0.
        int offset = 0;
        for (int i = 0; i < index; ++i) {
            offset += this.elements.get(i).getSize();
        }
        return offset;
    }

    /** The index of the first element of the given kind and texture unit, or -1. */
    public int indexOf(OrientationKind kind, int textureIndex) {
        for (int i = 0; i < this.elements.size(); ++i) {
            ChunkManager element = this.elements.get(i);
            if (element.getKind() == kind && element.getTextureIndex() == textureIndex) {
                return i;
            }
        }
        return -1;
    }

    public boolean hasNormals() {
        // Only a normal with texture index 0 counts.
        return this.indexOf(OrientationKind.NORMAL, 0) >= 0;
    }

    /** Whether the format has texture coordinates of the given unit. */
    public boolean hasAttribute(int textureIndex) {
        return this.indexOf(OrientationKind.UV, textureIndex) >= 0;
    }

    /** The byte offset of the normal within a vertex. */
    public int getNormalOffset() {
        // Without a normal, indexOf gives -1, the loop adds nothing and the offset is 0, the same
        // as the first element's; check hasNormals first.
        return this.getElementOffset(this.indexOf(OrientationKind.NORMAL, 0));
    }

    /** The byte offset of the texture coordinates of the given unit within a vertex. */
    public int getAttributeOffset(int textureIndex) {
        // The same holds for a missing texture unit; check hasAttribute first.
        return this.getElementOffset(this.indexOf(OrientationKind.UV, textureIndex));
    }
}
