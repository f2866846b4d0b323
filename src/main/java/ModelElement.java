import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.EnumMap;
import java.util.Map;

import org.lwjgl.util.vector.Vector3f;

/**
 * A box of a block model, from..to in sixteenths of a block, with the faces it shows; each face
 * is a BlockDescriptor (the side it is hidden against, tint index, texture variable, Uv).
 */
public class ModelElement {
    public final Vector3f from;
    public final Vector3f to;
    public final Map<Direction3, BlockDescriptor> faces = new EnumMap<>(Direction3.class);
    public final boolean shade;

    public ModelElement(JsonObject json) {
        this.from = vector(json.getAsJsonArray("from"));
        this.to = vector(json.getAsJsonArray("to"));
        // Shading is on unless the JSON turns it off.
        this.shade = !json.has("shade") || json.get("shade").getAsBoolean();
        // The faces object is required; without it this throws.
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("faces").entrySet()) {
            Direction3 side = side(entry.getKey());
            JsonObject face = entry.getValue().getAsJsonObject();
            // Without a uv, the face shows the box's own extent.
            float[] uv = face.has("uv") ? floats(face.getAsJsonArray("uv")) : this.defaultUv(side);
            int rotation = face.has("rotation") ? face.get("rotation").getAsInt() : 0;
            // No cullface means NONE, and no tintindex means -1, no tint. The texture is required.
            this.faces.put(side, new BlockDescriptor(face.has("cullface") ? side(face.get("cullface").getAsString()) : BlockDescriptor.NONE,
                    face.has("tintindex") ? face.get("tintindex").getAsInt() : -1, face.get("texture").getAsString(), new Uv(uv, rotation)));
        }
    }

    /** The sprite area a face shows when its JSON names none: the box's own extent on that side. */
    private float[] defaultUv(Direction3 side) {
        switch (side) {
            case DOWN:
            case UP:
                return new float[] {this.from.x, this.from.z, this.to.x, this.to.z};
            case NORTH:
            case SOUTH:
                // V runs down while y runs up, so y is flipped. With y from 0 to 4, v runs from 12
                // to 16.
                return new float[] {this.from.x, 16.0F - this.to.y, this.to.x, 16.0F - this.from.y};
            default:
                // East and west use z across.
                return new float[] {this.from.z, 16.0F - this.to.y, this.to.z, 16.0F - this.from.y};
        }
    }

    static Direction3 side(String name) {
        for (Direction3 side : Direction3.DIRECTIONS) {
            if (side.getName().equals(name)) {
                return side;
            }
        }
        // An unknown side name fails the whole element.
        throw new IllegalArgumentException("Unknown side " + name);
    }

    private static float[] floats(JsonArray array) {
        float[] values = new float[array.size()];
        for (int i = 0; i < values.length; ++i) {
            values[i] = array.get(i).getAsFloat();
        }
        return values;
    }

    private static Vector3f vector(JsonArray array) {
        float[] v = floats(array);
        // Needs at least three numbers; extra ones are ignored.
        return new Vector3f(v[0], v[1], v[2]);
    }
}
