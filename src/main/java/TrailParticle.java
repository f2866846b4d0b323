/**
 * Short-lived, fully lit particle that drifts with drag and a slight downward pull, shrinks during
 * the second half of its life, and can fade toward a set colour and flicker. With trail mode on,
 * it spawns a motionless copy at its position on alternate ticks during the first half of its
 * life. Each copy starts at half age and is handed to the shared manager, which then owns it.
 */
public class TrailParticle extends Particle2 {

    /** Base of the brightness set on every update */
    private final int baseBrightness = 160;

    /** Whether the particle leaves copies of itself behind */
    private boolean trail;
    /** Whether the particle flickers during the later part of its life */
    private boolean visible;
    private final Tasks particleManager;
    /** Colour faded towards during the second half of the particle's life */
    private float spawnRed;
    private float spawnGreen;
    private float spawnBlue;
    private boolean persistColour;

    public TrailParticle(World2 worldIn, double x, double y, double z,
                         double motionX, double motionY, double motionZ, Tasks manager) {
        super(worldIn, x, y, z);
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
        particleManager = manager;
        particleScale *= 0.75F;
        // The lifetime falls between 48 and 59 ticks, because nextInt(12) yields 0 to 11.
        particleMaxAge = 48 + random.nextInt(12);
        canCollide = false;
    }

    /**
     * Sets only the trail flag that tick reads before spawning copies.
     */
    public void setOnGroundCallback(boolean trail) {
        this.trail = trail;
    }

    public void setVisible(boolean v) {
        visible = v;
    }

    /**
     * Splits a 0xRRGGBB value into 0 to 1 channels, so 0xFF8000 gives 1.0, about 0.502 and 0.0;
     * any bits above the low 24 are masked away.
     */
    public void setColor(int color) {
        float r = ((((color) & 0xff0000) >> 16) / 255.0f);
        float g = ((((color) & 0x00ff00) >> 8) / 255.0f);
        float b = ((((color) & 0x0000ff) >> 0) / 255.0f);

        float brightness = 1.0f;
        setRGB(r * brightness, g * brightness, b * brightness);
    }
    /**
     * Stores the fade target and turns on the per-tick fade in tick; the current colour is left
     * unchanged here.
     */
    public void setColorOverride(int color) {
        spawnRed = ((((color) & 0xff0000) >> 16) / 255.0f);
        spawnGreen = ((((color) & 0x00ff00) >> 8) / 255.0f);
        spawnBlue = ((((color) & 0x0000ff) >> 0) / 255.0f);
        persistColour = true;
    }

    @Override
    public BoundingBox getCollisionBoundingBox() {
        return null;
    }

    @Override
    public boolean canCollide() {
        return false;
    }

    @Override
    public int getBrightnessForRender(float ptt) {
        return 0xf000f0;
    }

    @Override
    public float getAlpha(float ptt) {
        return 1.0f;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity3 entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        // Flickering particles are hidden on every other three-tick interval after the first third of their life
        if (visible && particleAge >= particleMaxAge / 3 && (particleAge + particleMaxAge) / 3 % 2 != 0) {
            return;
        }
        super.renderParticle(buffer, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

    @Override
    public void tick() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        // Age is compared before it is incremented, so setDead fires once age has reached maxAge,
        // and the rest of this tick still runs.
        if (particleAge++ >= particleMaxAge) {
            setDead();
        }
        if(particleAge > particleMaxAge / 2) {
            // Integer halving with maxAge 50 gives 25, so at age 30 the factor is 1 - (30 - 25) /
            // 50 = 0.9.
            scale(1.0F - ((float) particleAge - particleMaxAge / 2) / particleMaxAge);

            if(persistColour) {
                // Each tick closes 20% of the remaining gap to the target, so after n ticks 0.8^n
                // of the original difference is left.
                particleRed += (spawnRed - particleRed) * 0.2f;
                particleGreen += (spawnGreen - particleGreen) * 0.2f;
                particleBlue += (spawnBlue - particleBlue) * 0.2f;
            }
        }
        // Integer math: with maxAge 50, age 0 gives 160 + 7 = 167 and age 50 gives 160 - 1 = 159,
        // stepping down about every maxAge/8 ticks.
        setBrightness(baseBrightness + (7 - particleAge * 8 / particleMaxAge));
        motionY -= 0.004;
        move(motionX, motionY, motionZ);
        // Drag of 0.91 is applied after moving, and ground contact adds a further 0.7 on the
        // horizontal axes only.
        motionX *= 0.91F;
        motionY *= 0.91F;
        motionZ *= 0.91F;
        if(onGround) {
            motionX *= 0.7F;
            motionZ *= 0.7F;
        }

        if(!trail) { return; }
        if(particleAge >= particleMaxAge / 2) { return; }
        // Spawns only when age plus maxAge is even, which means on alternate ticks.
        if((particleAge + particleMaxAge) % 2 != 0) { return; }

        TrailParticle copy = new TrailParticle(world,
            posX, posY, posZ, 0, 0, 0, particleManager
        );
        copy.scale(0.99F);
        copy.setRGB(particleRed, particleGreen, particleBlue);
        // Starting the copy at half its own lifetime makes it shrink and fade at once, and its
        // trail flag stays false, so it never spawns copies of its own.
        copy.particleAge = copy.particleMaxAge / 2;
        if(persistColour) {
            copy.persistColour = true;
            copy.spawnRed = spawnRed;
            copy.spawnGreen = spawnGreen;
            copy.spawnBlue = spawnBlue;
        }
        copy.visible = visible;
        // This particle keeps no reference to the copy once it is passed to the manager.
        particleManager.addEffect(copy);
    }
}
