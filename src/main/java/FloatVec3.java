/**
 * Immutable three-component float vector that can be built from the first three entries of an
 * array container and written back as three float tags in x, y, z order. Equality takes one of two
 * branches depending on whether World2.getMarkers returns non-null; without markers, an object of
 * another type is never equal.
 */
public class FloatVec3 {
    public final float x;
    public final float y;
    public final float z;

    public FloatVec3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Indices 0, 1 and 2 become x, y and z in that order.
     */
    public FloatVec3(JsonArray2 jsonarray) {
        this.x = jsonarray.getFloat(0);
        this.y = jsonarray.getFloat(1);
        this.z = jsonarray.getFloat(2);
    }

    /**
     * A new container is built on each call, so changing the result never touches this vector.
     */
    public JsonArray2 toJson() {
        JsonArray2 jsonarray = new JsonArray2();
        jsonarray.add(new FloatTag(this.x));
        jsonarray.add(new FloatTag(this.y));
        jsonarray.add(new FloatTag(this.z));
        return jsonarray;
    }

    @Override
    public boolean equals(Object obj) {
        String[] s = World2.getMarkers();
        // With markers present the type check is skipped and only x is compared.
        if (s != null || obj instanceof FloatVec3) {
            FloatVec3 floatvec3 = (FloatVec3) obj;

            boolean tmp;
            try {
                if (s != null) {
                    tmp = this.x != floatvec3.x;
                } else {
                    // Exact float comparison: 0.0F equals -0.0F here, and a NaN component makes
                    // the vector unequal even to itself.
                    tmp = this.x == floatvec3.x && this.y == floatvec3.y && this.z == floatvec3.z;
                }
            } catch (WrappedException var5) {
                throw unwrap(var5);
            }

            return tmp;
        } else {
            return false;
        }
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getZ() {
        return this.z;
    }

    private static WrappedException unwrap(WrappedException var0) {
        return var0;
    }
}
