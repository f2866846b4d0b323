/**
 * One element of a vertex format: which texture unit (for texture coordinates), its data type, what it
 * holds and how many values.
 */
public class ChunkManager {

    /**
     * Meaningful only for texture coordinate elements.
     */
    private final int textureIndex;
    private final Kind descriptor;
    private final OrientationKind kind;
    private final int componentCount;

    public ChunkManager(int textureIndex, Kind descriptor, OrientationKind kind, int componentCount) {
        this.textureIndex = textureIndex;
        this.descriptor = descriptor;
        this.kind = kind;
        this.componentCount = componentCount;
    }

    public int getTextureIndex() {
        return this.textureIndex;
    }

    public Kind getDescriptor() {
        return this.descriptor;
    }

    public OrientationKind getKind() {
        return this.kind;
    }

    public int getComponentCount() {
        return this.componentCount;
    }

    /** The element's size in bytes. */
    public int getSize() {
        // For example, a 4-byte type with 3 components gives 12.
        return this.descriptor.getSize() * this.componentCount;
    }
}
