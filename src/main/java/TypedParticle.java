/**
 * Simulates a small dripping particle whose colour, lifetime and landing depend on its water or
 * lava kind and on whether World2.getControlKeys returns null. The constructor starts it
 * motionless with a colour, gravity, a 40-tick hold counter and a random lifespan. onUpdate then
 * recolours it, holds it or lets it fall, moves it, and kills it on landing, on timeout or inside
 * a solid block or fluid. The brightness overrides return fixed values for the non-water kind when
 * the keys are null.
 */
public class TypedParticle extends Particle2 {
    private final ShapeOption type;
    /**
     * Hold counter: it starts at 40, is decremented on each update while control keys are null,
     * and also drives the colour fades.
     */
    private int age;

    public TypedParticle(World2 world, double x, double y, double z, ShapeOption type) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        String[] names = World2.getControlKeys();
        this.motionZ = 0.0D;
        this.motionY = 0.0D;
        this.motionX = 0.0D;

        if (names == null && type == ShapeOption.water) {
            this.particleRed = this.particleGreen = 0.0F;
            this.particleBlue = 1.0F;
        } else {
            if (names == null) {
                this.particleRed = 1.0F;
                this.particleGreen = 0.0F;
            }
            this.particleBlue = 0.0F;
        }

        setTextureIndex(113);
        setSize(0.01F, 0.01F);
        this.particleGravity = 0.06F;
        this.type = type;
        this.age = 40;
        // Random lifespan: the divisor lies in [0.2, 1.0), so the result ranges from 64 up to 320
        // ticks.
        this.particleMaxAge = (int) (64.0D / (Math.random() * 0.8D + 0.2D));
        this.motionZ = 0.0D;
        this.motionY = 0.0D;
        this.motionX = 0.0D;

    }

    @Override
    public int getBrightnessForRender(float partialTicks) {
        String[] names = World2.getControlKeys();
        return names != null || type == ShapeOption.water ? super.getBrightnessForRender(partialTicks) : 257;
    }

    @Override
    public float getBrightness(float partialTicks) {
        String[] names = World2.getControlKeys();
        return names != null || type == ShapeOption.water ? super.getBrightness(partialTicks) : 1.0F;
    }

    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        String[] names = World2.getControlKeys();
        this.prevPosZ = this.posZ;

        if (names == null && type == ShapeOption.water) {
            this.particleRed = 0.2F;
            this.particleGreen = 0.3F;
            this.particleBlue = 1.0F;
        } else if (names == null) {
            this.particleRed = 1.0F;
            // Green fades as age falls: age 40 gives 16/16 = 1.0, and age 0 gives 16/56 ≈ 0.29.
            this.particleGreen = 16.0F / (40 - age + 16);
        }

        if (names != null || type != ShapeOption.water) {

            this.particleBlue = 4.0F / (40 - age + 8);

        }

        this.motionY -= this.particleGravity;

        if (names != null) {
            setTextureIndex(age);
        } else if (age-- > 0) {
            this.motionX *= 0.02D;
            this.motionY *= 0.02D;
            this.motionZ *= 0.02D;
            setTextureIndex(113);
        } else {
            setTextureIndex(112);
        }

        move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9800000190734863D;
        this.motionY *= 0.9800000190734863D;
        this.motionZ *= 0.9800000190734863D;

        // The value from before the decrement is kept, so the particle dies on the update where
        // the count was already zero or below.
        int previousMaxAge = this.particleMaxAge--;

        if (names == null && previousMaxAge <= 0) {
            setDead();
        }

        if (names != null ? previousMaxAge != 0 : this.onGround) {
            if (names == null && type == ShapeOption.water) {
                setDead();
                world.spawnParticle(ParticleType.SPLASH, posX, posY, posZ, 0.0D, 0.0D, 0.0D, new int[0]);
            } else {
                this.setTextureIndex(114);
            }

            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }

        // die once inside a solid block or below a fluid's surface
        BlockPos2 pos = new BlockPos2(this);
        DataContainer data = world.getBlockState(pos);
        ShapeOption shape = data.getStorage().getShape();
        if (shape.isOpaque() || names == null && shape.isFullCube()) {


            double d1 = names != null ? 0.0D : (data.getStorage() instanceof BaseBlock ? BaseBlock.getLevelHeight((Integer) data.get(BaseBlock.LEVEL)) : 0.0D);
            // d2 is the fluid surface height within this cell; for example, posY 10.3 with d1 0.2
            // gives d2 = 10.8, so the particle dies.
            double d2 = MathUtil.floor(this.posY) + 1 - d1;

            if (names != null || this.posY < d2) {
                setDead();
            }
        }
    }
}
