import java.util.Random;

/**
 * The particle base: a small entity of the client's world with a tint, a scale, an age and a
 * lifetime, moved by its motion through the blocks (gravity, the ground) and drawn as a quad facing
 * the camera, showing its sprite or its cell of the 16 by 16 particle texture. The manager
 * {@link Tasks} ticks it and draws it with the others of its layer.
 * <p>
 * The particle files spell the hooks in several ways; each spelling calls the next, so an override of
 * any of them is reached: the tick {@code onUpdate > tick > update > updateParticle > advanceStep}, the draw
 * {@code renderParticle > render > doRender > renderFrame}, the layer {@code getLayer > getParticleTextureType >
 * getRenderPass > getRenderLayer > getRenderType}, the packed light {@code getBrightnessForRender >
 * getLightColor > getPackedLight > getLightCoords}, the end {@code setDead}, {@code setExpired},
 * {@code kill}, {@code remove}.
 */
public class Particle2 extends Entity3 {

    /** The camera position of the frame being drawn, between the last tick's and this one's; set by the manager. */
    public static double interpPosX;
    public static double interpPosY;
    public static double interpPosZ;

    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    /** The entity's random source, under the name the particle files use. */
    protected final Random random = this.rand;
    public float particleRed = 1.0F;
    public float particleGreen = 1.0F;
    public float particleBlue = 1.0F;
    public float particleAlpha = 1.0F;
    public float particleScale;
    public int particleAge;
    /** The lifetime in ticks: the particle dies on the tick its age passes it. */
    public int particleMaxAge;
    /** Pulls the motion down by 0.04 blocks a tick per unit. */
    public float particleGravity;
    /** Whether the particle stops at blocks; when not it passes through them. */
    public boolean canCollide = true;
    /** Whether the last move was stopped on any axis. */
    public boolean isCollided;
    /** The cell of the particle texture (16 by 16 cells), and the part of it the quad shows. */
    public int particleTextureIndexX;
    public int particleTextureIndexY;
    public float particleTextureJitterX;
    public float particleTextureJitterY;
    /** The render type of the block a particle is made from (the item crack particle's, from the solid block). */
    public int renderLayer;
    /** The sprite drawn instead of the cell, if set. */
    public BaseLayer sprite;

    public Particle2(World2 world, double x, double y, double z) {
        super(world);
        // The base size; scale changes it.
        this.setSize(0.2F, 0.2F);
        this.setPosition(x, y, z);
        // prev starts at the spawn point, so the first frame does not slide in from 0.
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
        // Jitter from 0 to 3.
        this.particleTextureJitterX = this.random.nextFloat() * 3.0F;
        this.particleTextureJitterY = this.random.nextFloat() * 3.0F;
        // A scale from 1 to 2.
        this.particleScale = (this.random.nextFloat() * 0.5F + 0.5F) * 2.0F;
        // 4 divided by 0.1 to 1 gives a lifetime of 4 to 40 ticks.
        this.particleMaxAge = (int) (4.0F / (this.random.nextFloat() * 0.9F + 0.1F));
    }

    /** A particle moving at the speed with a small random spread and a slight upward push. */
    public Particle2(World2 world, double x, double y, double z, double speedX, double speedY, double speedZ) {
        this(world, x, y, z);
        // Each axis spreads by up to 0.2 either way; y also gains 0.1.
        this.motionX = speedX + (this.random.nextDouble() - 0.5D) * 0.4D;
        this.motionY = speedY + (this.random.nextDouble() - 0.5D) * 0.4D + 0.1D;
        this.motionZ = speedZ + (this.random.nextDouble() - 0.5D) * 0.4D;
    }

    /** Called once the manager has taken the particle in. */
    public void init() {
    }

    // ---- tick ----

    /** One tick, as the manager calls it. */
    @Override
    public void onUpdate() {
        // Each spelling calls the next, so an override of any of them runs.
        this.tick();
    }

    public void tick() {
        this.update();
    }

    public void update() {
        this.updateParticle();
    }

    public void updateParticle() {
        this.advanceStep();
    }

    /** Ages the particle, pulls it down by its gravity, moves it and slows it (more on the ground). */
    public void advanceStep() {
        // Saved before moving, because renderFrame interpolates from here.
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // Compared before the increment: with a max age of 4, the fifth tick kills it, and that
        // tick still moves.
        if (this.particleAge++ >= this.particleMaxAge) {
            this.setDead();
        }
        // Gravity 1 takes 0.04 off the vertical speed each tick.
        this.motionY -= 0.04D * this.particleGravity;
        this.move(this.motionX, this.motionY, this.motionZ);
        // 2% drag every tick; on the ground the horizontal speed also keeps only 70%.
        this.motionX *= 0.98D;
        this.motionY *= 0.98D;
        this.motionZ *= 0.98D;
        // onGround here comes from the move just made.
        if (this.onGround) {
            this.motionX *= 0.7D;
            this.motionZ *= 0.7D;
        }
    }

    /** The ticks it lives. */
    public int getTotalSteps() {
        return this.particleMaxAge;
    }

    public void setExpired() {
        this.setDead();
    }

    public void kill() {
        this.setDead();
    }

    public void remove() {
        this.setDead();
    }

    // ---- movement ----

    public void moveEntity(double dx, double dy, double dz) {
        this.move(dx, dy, dz);
    }

    /**
     * Moves by the offset; a colliding particle stops at the collision boxes of the blocks in its way,
     * axis by axis (y first), and a stopped axis loses its motion. Landing sets onGround.
     */
    public void move(double dx, double dy, double dz) {
        double wantX = dx;
        double wantY = dy;
        double wantZ = dz;
        BoundingBox box = this.getBoundingBox();
        if (this.canCollide && this.world != null) {
            // The boxes are gathered once, for the box swept by the whole offset.
            java.util.List<BoundingBox> blocks = this.blockBoxes(box.addCoord(dx, dy, dz));
            for (BoundingBox block : blocks) {
                // y first, then x, then z; each clipped move shifts the box before the next axis
                // is tested.
                dy = clip(block, box, 1, dy);
            }
            box = box.offset(0.0D, dy, 0.0D);
            for (BoundingBox block : blocks) {
                dx = clip(block, box, 0, dx);
            }
            box = box.offset(dx, 0.0D, 0.0D);
            for (BoundingBox block : blocks) {
                dz = clip(block, box, 2, dz);
            }
            box = box.offset(0.0D, 0.0D, dz);
        } else {
            box = box.offset(dx, dy, dz);
        }
        // Any axis cut short counts as a collision.
        this.isCollided = wantX != dx || wantY != dy || wantZ != dz;
        // Only a cut downward move lands; hitting a ceiling does not.
        this.onGround = wantY != dy && wantY < 0.0D;
        if (wantX != dx) {
            this.motionX = 0.0D;
        }
        if (wantY != dy) {
            this.motionY = 0.0D;
        }
        if (wantZ != dz) {
            this.motionZ = 0.0D;
        }
        // The position is the box's bottom centre.
        this.setPosition((box.minX + box.maxX) / 2.0D, box.minY, (box.minZ + box.maxZ) / 2.0D);
    }

    /** The collision boxes of the blocks that the box touches. */
    private java.util.List<BoundingBox> blockBoxes(BoundingBox area) {
        java.util.List<BoundingBox> boxes = new java.util.ArrayList<>();
        // Every block cell the box spans, ends included: 0.9 to 1.1 visits cells 0 and 1.
        for (int x = MathHelper.floor(area.minX); x <= MathHelper.floor(area.maxX); ++x) {
            for (int y = MathHelper.floor(area.minY); y <= MathHelper.floor(area.maxY); ++y) {
                for (int z = MathHelper.floor(area.minZ); z <= MathHelper.floor(area.maxZ); ++z) {
                    BlockPos2 pos = new BlockPos2(x, y, z);
                    DataContainer state = this.world.getBlockState(pos);
                    BoundingBox block = state.getStorage().getCollisionBoundingBox(this.world, pos, state);
                    // Blocks with no collision box are skipped.
                    if (block != null && block.intersects(area)) {
                        boxes.add(block);
                    }
                }
            }
        }
        return boxes;
    }

    /** The part of the offset along the axis (0 x, 1 y, 2 z) that the box can move before it meets the block. */
    private static double clip(BoundingBox block, BoundingBox box, int axis, double offset) {
        double[] b = {block.minX, block.minY, block.minZ, block.maxX, block.maxY, block.maxZ};
        double[] m = {box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ};
        for (int other = 0; other < 3; ++other) {
            // Boxes apart on another axis cannot stop this one; touching faces count as apart.
            if (other != axis && (m[other + 3] <= b[other] || m[other] >= b[other + 3])) {
                return offset;
            }
        }
        // Moving up the axis toward a block ahead cuts the move to the gap: max 1.8, block at 2.0
        // and offset 0.5 give 0.2.
        if (offset > 0.0D && m[axis + 3] <= b[axis]) {
            return Math.min(offset, b[axis] - m[axis + 3]);
        }
        // The same going down the axis, toward a block behind.
        if (offset < 0.0D && m[axis] >= b[axis + 3]) {
            return Math.max(offset, b[axis + 3] - m[axis]);
        }
        // A block already overlapping on this axis does not limit the move.
        return offset;
    }

    public boolean canCollide() {
        return this.canCollide;
    }

    /** Particles block nothing. */
    public BoundingBox getCollisionBoundingBox() {
        return null;
    }

    // ---- look ----

    public void setParticleTextureIndex(int index) {
        // Cells run 16 to a row: index 35 is column 3, row 2.
        this.particleTextureIndexX = index % 16;
        this.particleTextureIndexY = index / 16;
    }

    public void setTextureIndex(int index) {
        this.setParticleTextureIndex(index);
    }

    public void setParticleTexture(int index) {
        this.setParticleTextureIndex(index);
    }

    /** The frame cell (TrailParticle steps its frames through it). */
    public void setBrightness(int index) {
        this.setParticleTextureIndex(index);
    }

    /** Called by a factory once the particle is made: the particle shows the next cell of its row. */
    public void onSpawn() {
        ++this.particleTextureIndexX;
    }

    public void setSprite(BaseLayer sprite) {
        this.sprite = sprite;
    }

    public void setColor(float red, float green, float blue) {
        this.particleRed = red;
        this.particleGreen = green;
        this.particleBlue = blue;
    }

    public void setRGB(float red, float green, float blue) {
        this.setColor(red, green, blue);
    }

    public float getRed() {
        return this.particleRed;
    }

    public float getGreen() {
        return this.particleGreen;
    }

    public float getBlue() {
        return this.particleBlue;
    }

    public float getAlpha(float partialTicks) {
        return this.particleAlpha;
    }

    public void setParticleScale(float scale) {
        this.particleScale = scale;
    }

    /** Multiplies the scale and the size. */
    public void scale(float factor) {
        this.particleScale *= factor;
        this.setSize(0.2F * factor, 0.2F * factor);
    }

    // ---- layer ----

    /** 0: the particle texture, 1: the block atlas, 3: drawn by the particle itself. */
    public int getLayer() {
        return this.getParticleTextureType();
    }

    public int getParticleTextureType() {
        return this.getRenderPass();
    }

    public int getRenderPass() {
        return this.getRenderLayer();
    }

    public int getRenderLayer() {
        return this.getRenderType();
    }

    public int getRenderType() {
        return 0;
    }

    // ---- light ----

    /** The packed light at the particle (sky light in bits 20 to 23, block light in bits 4 to 7). */
    public int getBrightnessForRender(float partialTicks) {
        return this.getLightColor(partialTicks);
    }

    public int getLightColor(float partialTicks) {
        return this.getPackedLight(partialTicks);
    }

    public int getPackedLight(float partialTicks) {
        return this.getLightCoords(partialTicks);
    }

    public int getLightCoords(float partialTicks) {
        // Without a world the particle is dark.
        return this.world == null ? 0 : this.world.getLightLevel(new BlockPos2(this.posX, this.posY, this.posZ), 0);
    }

    /** The light at the particle from 0 to 1. */
    public float getBrightness(float partialTicks) {
        int light = this.getBrightnessForRender(partialTicks);
        // The brighter of the two 4-bit levels: sky 15 with block 5 gives 1.0.
        return Math.max(light >> 20 & 15, light >> 4 & 15) / 15.0F;
    }

    // ---- draw ----

    /**
     * Draws the quad into the buffer: rotX, rotZ, rotYZ, rotXY, rotXZ are the camera's axes that span it
     * (from the manager), the position lies between the last tick's and this one's.
     */
    public void renderParticle(BufferBuilder buffer, Entity3 viewer, float partialTicks, float rotX, float rotZ,
            float rotYZ, float rotXY, float rotXZ) {
        this.render(buffer, viewer, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    public void render(BufferBuilder buffer, Entity3 viewer, float partialTicks, float rotX, float rotZ,
            float rotYZ, float rotXY, float rotXZ) {
        this.doRender(buffer, viewer, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    public void doRender(BufferBuilder buffer, Entity3 viewer, float partialTicks, float rotX, float rotZ,
            float rotYZ, float rotXY, float rotXZ) {
        this.renderFrame(buffer, viewer, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    public void renderFrame(BufferBuilder buffer, Entity3 viewer, float partialTicks, float rotX, float rotZ,
            float rotYZ, float rotXY, float rotXZ) {
        float minU = this.particleTextureIndexX / 16.0F;
        // Just under 1/16 (0.0625), so the quad stays inside its cell.
        float maxU = minU + 0.0624375F;
        float minV = this.particleTextureIndexY / 16.0F;
        float maxV = minV + 0.0624375F;
        if (this.sprite != null) {
            // The sprite's coordinates 0 and 16 span its whole area.
            minU = this.sprite.transformX(0.0F);
            maxU = this.sprite.transformX(16.0F);
            minV = this.sprite.transformY(0.0F);
            maxV = this.sprite.transformY(16.0F);
        }
        // The corners lie size along each camera axis from the centre; scale 1 gives 0.1.
        float size = 0.1F * this.particleScale;
        // Between the last tick and this one, relative to the camera: prev 10, pos 11 and partial
        // 0.5 give 10.5 less interpPosX.
        float x = (float) (this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
        float y = (float) (this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
        float z = (float) (this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);
        int light = this.getBrightnessForRender(partialTicks);
        // Split into the high and low 16 bits: sky 15 with block 5 gives 240 and 80.
        int sky = light >> 16 & 65535;
        int block = light & 65535;
        float alpha = this.getAlpha(partialTicks);
        // The four corners go round the quad in turn; u runs from max to min along rotX.
        buffer.pos(x - rotX * size - rotXY * size, y - rotZ * size, z - rotYZ * size - rotXZ * size).tex(maxU, maxV)
                .color(this.particleRed, this.particleGreen, this.particleBlue, alpha).lightmap(sky, block).endVertex();
        buffer.pos(x - rotX * size + rotXY * size, y + rotZ * size, z - rotYZ * size + rotXZ * size).tex(maxU, minV)
                .color(this.particleRed, this.particleGreen, this.particleBlue, alpha).lightmap(sky, block).endVertex();
        buffer.pos(x + rotX * size + rotXY * size, y + rotZ * size, z + rotYZ * size + rotXZ * size).tex(minU, minV)
                .color(this.particleRed, this.particleGreen, this.particleBlue, alpha).lightmap(sky, block).endVertex();
        buffer.pos(x + rotX * size - rotXY * size, y - rotZ * size, z + rotYZ * size - rotXZ * size).tex(minU, maxV)
                .color(this.particleRed, this.particleGreen, this.particleBlue, alpha).lightmap(sky, block).endVertex();
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ", Pos (" + this.posX + "," + this.posY + "," + this.posZ + "), RGBA ("
                + this.particleRed + "," + this.particleGreen + "," + this.particleBlue + "," + this.particleAlpha
                + "), Age " + this.particleAge;
    }
}
