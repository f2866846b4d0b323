/**
 * Builds an axis-aligned box from a corner position and integer sizes, inflated by an offset on
 * every side, as eight corner vertices and six textured quads whose UV rectangles are laid out
 * from a base texture coordinate. Render draws each quad in turn. The public min and max bounds
 * describe the box before inflation. Mirroring swaps the X extents and then reverses every quad.
 */
public class CuboidModel {
    private final Transform2[] vertices;
    private final Quad[] quads;

    public final float posX, posY, posZ;
    public final float maxX, maxY, maxZ;

    public String textureName;

    public CuboidModel(ModelPart renderer, int u, int v, float posX, float posY, float posZ, int sizeX, int sizeY, int sizeZ, float offset) {
        // Mirroring defaults to the part's isMirror flag.
        this(renderer, u, v, posX, posY, posZ, sizeX, sizeY, sizeZ, offset, renderer.isMirror);
    }

    public CuboidModel(ModelPart renderer, int u, int v, float posX, float posY, float posZ, int sizeX, int sizeY, int sizeZ, float offset, boolean flip) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        // Bounds are taken before the offset is applied, so posX to maxX is the unpadded box; posX
        // 2 with sizeX 4 gives maxX 6 whatever the offset.
        this.maxX = posX + sizeX;
        this.maxY = posY + sizeY;
        this.maxZ = posZ + sizeZ;
        this.vertices = new Transform2[8];
        this.quads = new Quad[6];
        float endX = posX + sizeX;
        float endY = posY + sizeY;
        float endZ = posZ + sizeZ;
        // The compound assignments change only the parameter copies, since the fields already hold
        // the original values; with posX 2, sizeX 4 and offset 0.5, x0 becomes 1.5 and x1 becomes
        // 6.5.
        float x0 = posX -= offset;
        float y0 = posY -= offset;
        float z0 = posZ -= offset;
        float x1 = endX += offset;
        float y1 = endY += offset;
        float z1 = endZ += offset;
        // a mirrored box swaps its X extents
        if (flip) {
            float swap = x1;
            x1 = x0;
            x0 = swap;
        }
        // Each vertex carries a fixed texture coordinate of 0 or 8, while each face's own texture
        // rectangle is passed separately to its Quad below.
        Transform2 t7 = new Transform2(x0, y0, z0, 0.0F, 0.0F);
        Transform2 t0 = new Transform2(x1, y0, z0, 0.0F, 8.0F);
        Transform2 t1 = new Transform2(x1, y1, z0, 8.0F, 8.0F);
        Transform2 t2 = new Transform2(x0, y1, z0, 8.0F, 0.0F);
        Transform2 t3 = new Transform2(x0, y0, z1, 0.0F, 0.0F);
        Transform2 t4 = new Transform2(x1, y0, z1, 0.0F, 8.0F);
        Transform2 t5 = new Transform2(x1, y1, z1, 8.0F, 8.0F);
        Transform2 t6 = new Transform2(x0, y1, z1, 8.0F, 0.0F);
        this.vertices[0] = t7;
        this.vertices[1] = t0;
        this.vertices[2] = t1;
        this.vertices[3] = t2;
        this.vertices[4] = t3;
        this.vertices[5] = t4;
        this.vertices[6] = t5;
        this.vertices[7] = t6;
        // Face rectangles are cut from a layout starting at (u, v): a top band sizeZ tall and a
        // band below it sizeY tall; with u 0, v 0 and all sizes 8, this face spans u 16 to 24 and
        // v 8 to 16.
        this.quads[0] = new Quad(
                new Transform2[] {
                        t4, t0, t1, t5
                },
                u + sizeZ + sizeX,
                v + sizeZ,
                u + sizeZ + sizeX + sizeZ,
                v + sizeZ + sizeY,
                renderer.textureWidth,
                renderer.textureHeight);
        // This face takes the leftmost sizeZ-wide rectangle of the lower band.
        this.quads[1] = new Quad(
                new Transform2[] {
                        t7, t3, t6, t2
                },
                u,
                v + sizeZ,
                u + sizeZ,
                v + sizeZ + sizeY,
                renderer.textureWidth,
                renderer.textureHeight);
        // This face lies on the y0 plane and takes the first sizeX-wide rectangle of the top band,
        // after a sizeZ margin.
        this.quads[2] = new Quad(
                new Transform2[] {
                        t4, t3, t7, t0
                },
                u + sizeZ,
                v,
                u + sizeZ + sizeX,
                v + sizeZ,
                renderer.textureWidth,
                renderer.textureHeight);
        // The V range runs from v + sizeZ down to v, so this face's rectangle is flipped
        // vertically compared with quad 2's.
        this.quads[3] = new Quad(
                new Transform2[] {
                        t1, t2, t6, t5
                },
                u + sizeZ + sizeX,
                v + sizeZ,
                u + sizeZ + sizeX + sizeX,
                v,
                renderer.textureWidth,
                renderer.textureHeight);
        // This face lies on the z0 plane and takes the rectangle beside quad 1 in the lower band.
        this.quads[4] = new Quad(
                new Transform2[] {
                        t0, t7, t2, t1
                },
                u + sizeZ,
                v + sizeZ,
                u + sizeZ + sizeX,
                v + sizeZ + sizeY,
                renderer.textureWidth,
                renderer.textureHeight);
        // This face lies on the z1 plane and takes the last rectangle of the lower band, starting
        // after sizeZ + sizeX + sizeZ.
        this.quads[5] = new Quad(
                new Transform2[] {
                        t3, t4, t5, t6
                },
                u + sizeZ + sizeX + sizeZ,
                v + sizeZ,
                u + sizeZ + sizeX + sizeZ + sizeX,
                v + sizeZ + sizeY,
                renderer.textureWidth,
                renderer.textureHeight);
        // Runs only for mirrored boxes, after all six quads exist, so every quad is reversed
        // exactly once.
        if (flip) {
            for (Quad quadrilateral : this.quads) {
                quadrilateral.reverse();
            }
        }
    }

    /**
     * Draws the six quads in array order with the same scale; the vertices array is not read here.
     */
    public void render(BufferBuilder scene, float scale) {
        for (Quad quadrilateral : this.quads) {
            quadrilateral.render(scene, scale);
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public CuboidModel setTextureName(String textureName){
        this.textureName=textureName;
        return this;
    }

}
