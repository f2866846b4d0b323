import org.lwjgl.util.vector.Vector3f;

/**
 * Bakes one face of a model element (a box from..to in sixteenths of a block) into a Command:
 * its four corners turned by the model rotation, shaded by the side it faces and textured across
 * the sprite by the face's texture coordinates.
 */
public class FaceBuilder {
    /** Element rotations (partRotation) are no part of the plain models read here and are not applied. */
    public Command build(Vector3f from, Vector3f to, BlockDescriptor face, BaseLayer sprite, Direction3 facing, Category rotation, Object partRotation, boolean uvlock, boolean shade) {
        // Sixteenths become block units; 8 becomes 0.5.
        float[][] corners = corners(from.x / 16.0F, from.y / 16.0F, from.z / 16.0F, to.x / 16.0F, to.y / 16.0F, to.z / 16.0F, facing);
        // -1 is 0xFFFFFFFF, opaque white.
        int colour = shade ? shadeOf(facing) : -1;
        Uv uv = face.properties;
        // Seven ints per vertex for four vertices; the seventh int of each stays 0.
        int[] data = new int[28];
        for (int i = 0; i < 4; ++i) {
            float[] p = rotation.apply(corners[i]);
            data[i * 7] = Float.floatToRawIntBits(p[0]);
            data[i * 7 + 1] = Float.floatToRawIntBits(p[1]);
            data[i * 7 + 2] = Float.floatToRawIntBits(p[2]);
            data[i * 7 + 3] = colour;
            data[i * 7 + 4] = Float.floatToRawIntBits(sprite.transformX(uv.getU(i)));
            data[i * 7 + 5] = Float.floatToRawIntBits(sprite.transformY(uv.getV(i)));
        }
        // The face is tagged with its side after turning, not the unturned side.
        return new Command(data, face.index, rotation.apply(facing));
    }

    /** The face's corners, counter-clockwise seen from outside, starting at the top left of its texture. */
    private static float[][] corners(float x0, float y0, float z0, float x1, float y1, float z1, Direction3 facing) {
        switch (facing) {
            case DOWN:
                return new float[][] {{x0, y0, z1}, {x0, y0, z0}, {x1, y0, z0}, {x1, y0, z1}};
            case UP:
                return new float[][] {{x0, y1, z0}, {x0, y1, z1}, {x1, y1, z1}, {x1, y1, z0}};
            case NORTH:
                return new float[][] {{x1, y1, z0}, {x1, y0, z0}, {x0, y0, z0}, {x0, y1, z0}};
            case SOUTH:
                return new float[][] {{x0, y1, z1}, {x0, y0, z1}, {x1, y0, z1}, {x1, y1, z1}};
            case WEST:
                return new float[][] {{x0, y1, z0}, {x0, y0, z0}, {x0, y0, z1}, {x0, y1, z1}};
            default:
                return new float[][] {{x1, y1, z1}, {x1, y0, z1}, {x1, y0, z0}, {x1, y1, z0}};
        }
    }

    /** Opaque grey of the side's light: full on top, half below, 0.8 north and south, 0.6 west and east. */
    private static int shadeOf(Direction3 facing) {
        float f = facing == Direction3.UP ? 1.0F : facing == Direction3.DOWN ? 0.5F : facing.getAxis() == Axis.Z ? 0.8F : 0.6F;
        // The cast truncates: 0.5 gives 127, 0.8 gives 204, so north and south are 0xFFCCCCCC.
        int c = (int) (f * 255.0F);
        return 0xFF000000 | c << 16 | c << 8 | c;
    }
}
