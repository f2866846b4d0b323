import com.google.common.collect.Lists;

import java.util.List;

/**
 * One movable part of an entity model: its boxes and child parts, turned about its rotation point
 * (angles in radians, applied z, y, x) when drawn. Sizes are in model units, a sixteenth of a block
 * when drawn with scale 1/16.
 */
public class ModelPart {
    public float textureWidth;
    public float textureHeight;
    private int textureOffsetX;
    private int textureOffsetY;
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    /** How far the part is moved, in blocks, before it is drawn. */
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    /** Boxes added from here on swap their x extents and faces. */
    public boolean isMirror;
    /** Boxes drawn as extruded sprites (ModelBox) flip their texture upside down. */
    public boolean dirty;
    public boolean visible = true;
    public List<CuboidModel> cubeList = Lists.newArrayList();
    public List<ModelPart> childModels;

    /** A part of the model, with the model's texture size, listed among its parts. */
    public ModelPart(Widget model) {
        // Copied now, so later changes to the model's texture size miss this part; use
        // setTextureSize.
        this.textureWidth = model.tileWidth;
        this.textureHeight = model.tileHeight;
        // Registers itself among the model's parts.
        model.entries.add(this);
    }

    public ModelPart(Widget model, int textureOffsetX, int textureOffsetY) {
        this(model);
        this.setTextureOffset(textureOffsetX, textureOffsetY);
    }

    public void addChild(ModelPart child) {
        // Made on the first child. Null means no children, which render tests for.
        if (this.childModels == null) {
            this.childModels = Lists.newArrayList();
        }
        this.childModels.add(child);
    }

    /** Where the next box's faces start in the texture. */
    public ModelPart setTextureOffset(int x, int y) {
        // Each box takes the offset when it is added, so set it before adding the box.
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    public ModelPart setTextureSize(int width, int height) {
        this.textureWidth = (float) width;
        this.textureHeight = (float) height;
        return this;
    }

    public ModelPart addBox(float x, float y, float z, int width, int height, int depth) {
        return this.addInflatedBox(x, y, z, width, height, depth, 0.0F);
    }

    /** Adds a box whose drawn faces stand out by inflate on every side. */
    public ModelPart addBox(float x, float y, float z, int width, int height, int depth, float inflate) {
        return this.addInflatedBox(x, y, z, width, height, depth, inflate);
    }

    public ModelPart addInflatedBox(float x, float y, float z, int width, int height, int depth, float inflate) {
        this.cubeList.add(new CuboidModel(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, inflate));
        return this;
    }

    public void setRotationPoint(float x, float y, float z) {
        this.rotationPointX = x;
        this.rotationPointY = y;
        this.rotationPointZ = z;
    }

    /** Draws the boxes and the child parts, moved to the rotation point and turned. */
    public void render(float scale) {
        // Invisible parts hide their children too. A part with no boxes and no children draws
        // nothing.
        if (!this.visible || (this.cubeList.isEmpty() && this.childModels == null)) {
            return;
        }
        GlStateManager.pushMatrix();
        // Offsets are in blocks and not scaled. The rotation point is scaled: 16 at scale 1/16 is
        // one block.
        GlStateManager.translate(this.offsetX, this.offsetY, this.offsetZ);
        GlStateManager.translate(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        // The order z, y, x matters: renderWithRotation's y, x, z gives a different pose for the
        // same angles.
        this.rotate(this.rotateAngleZ, 0.0F, 0.0F, 1.0F);
        this.rotate(this.rotateAngleY, 0.0F, 1.0F, 0.0F);
        this.rotate(this.rotateAngleX, 1.0F, 0.0F, 0.0F);
        this.drawBoxes(scale);
        if (this.childModels != null) {
            for (ModelPart child : this.childModels) {
                child.render(scale);
            }
        }
        GlStateManager.popMatrix();
    }

    /** Draws the boxes only, turned y, x, z about the rotation point. */
    public void renderWithRotation(float scale) {
        // Ignores the offsets and the children.
        if (!this.visible) {
            return;
        }
        GlStateManager.pushMatrix();
        GlStateManager.translate(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        this.rotate(this.rotateAngleY, 0.0F, 1.0F, 0.0F);
        this.rotate(this.rotateAngleX, 1.0F, 0.0F, 0.0F);
        this.rotate(this.rotateAngleZ, 0.0F, 0.0F, 1.0F);
        this.drawBoxes(scale);
        GlStateManager.popMatrix();
    }

    /**
     * Moves and turns the current matrix to the part as {@link #render} does, without drawing or restoring it, so
     * what is drawn next sits on the part.
     */
    public void postRender(float scale) {
        // When invisible, the matrix is left unmoved, so the next draw is not placed on the part.
        if (!this.visible) {
            return;
        }
        // Unlike render, the offsets are not applied here.
        GlStateManager.translate(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        this.rotate(this.rotateAngleZ, 0.0F, 0.0F, 1.0F);
        this.rotate(this.rotateAngleY, 0.0F, 1.0F, 0.0F);
        this.rotate(this.rotateAngleX, 1.0F, 0.0F, 0.0F);
    }

    private void rotate(float radians, float x, float y, float z) {
        // A zero angle would not change the matrix, so no call is made.
        if (radians != 0.0F) {
            // GlStateManager.rotate takes degrees.
            GlStateManager.rotate(radians * (180.0F / (float) Math.PI), x, y, z);
        }
    }

    private void drawBoxes(float scale) {
        for (CuboidModel box : this.cubeList) {
            // Every box draws into the shared tessellator buffer.
            box.render(Tessellator.getInstance().getBuffer(), scale);
        }
    }
}
