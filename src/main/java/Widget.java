/*
 * Base class for a model. It holds display state, a list of parts that pickRandomEntry samples
 * from, and a name-to-size map that registerSize fills and findSize reads. The render methods are
 * empty hooks for subclasses. copyModelPart copies pose from one part to another, and
 * copyStateFrom copies display state from another Widget.
 */
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class Widget {
    public float opacity;
    public boolean hidden;
    public boolean enabled = true;
    public List entries = Lists.newArrayList();
    private final Map lookup = Maps.newHashMap();
    public int tileWidth = 64;
    public int tileHeight = 32;

    public void renderFrame(Entity3 entity, float x, float y, float z, float rotX, float rotY, float rotZ) {
    }

    /** Draws the model posed for the entity; the base draws nothing. */
    public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
    }

    public void renderGlow(float x, float y, float z, float rotX, float rotY, float rotZ, Entity3 entity) {
    }

    public void renderAt(Entity2 entity, float x, float y, float z) {
    }

    public ModelPart pickRandomEntry(Random random) {
        // nextInt needs a positive bound, so an empty entries list throws
        // IllegalArgumentException. Because entries is a raw list, an element that is not a
        // ModelPart fails the cast.
        return (ModelPart)this.entries.get(random.nextInt(this.entries.size()));
    }

    public void registerSize(String name, int width, int height) {
        // Registering a name that already exists replaces its earlier size.
        this.lookup.put(name, new IntPair2(width, height));
    }

    public IntPair2 findSize(String name) {
        // Returns null for a name that was never registered.
        return (IntPair2)this.lookup.get(name);
    }

    /**
     * Copies only the rotation angles and rotation points; all other fields of the target are left
     * unchanged.
     */
    public static void copyModelPart(ModelPart from, ModelPart to) {
        to.rotateAngleX = from.rotateAngleX;
        to.rotateAngleY = from.rotateAngleY;
        to.rotateAngleZ = from.rotateAngleZ;
        to.rotationPointX = from.rotationPointX;
        to.rotationPointY = from.rotationPointY;
        to.rotationPointZ = from.rotationPointZ;
    }

    /**
     * Copies opacity, hidden and enabled only. The entries, the size map and the tile dimensions
     * stay as they are.
     */
    public void copyStateFrom(Widget other) {
        this.opacity = other.opacity;
        this.hidden = other.hidden;
        this.enabled = other.enabled;
    }
}
