/**
 * Smoke particle whose constructor cuts its starting motion to a tenth, varies its color at random
 * and picks a random lifetime. render grows its scale up from zero, and tick ages, moves and slows
 * the particle until it expires.
 */
public class SmokeParticle2 extends Particle2 {
    public float initialAlpha;

    public SmokeParticle2(World2 world, double x, double y, double z, float red, float green, float blue) {
        this(world, x, y, z, 1.0f, red, green, blue);
    }

    public SmokeParticle2(World2 world, double x, double y, double z, float scale, float red, float green, float blue) {
        // The three multiplications below scale down whatever motion Particle2's constructor set.
        super(world, x, y, z, 0.0, 0.0, 0.0);

        this.motionX *= 0.10000000149011612;
        this.motionY *= 0.10000000149011612;
        String[] flags = World2.getFlags(); this.motionZ *= 0.10000000149011612;

        float h;
        // When flags is null, a red of 0 becomes 1 and h is a random brightness from 0.6 up to
        // 1.0; otherwise h equals red, so red enters its channel twice.
        if (flags != null) {
            h = red;
        } else {
            if(red == 0.0F) {
                red = 1.0F;
            }
            h = (float)Math.random() * 0.4F + 0.6F;
        }

        this.particleRed = ((float)(Math.random() * 0.20000000298023224) + 0.8F) * red * h;
        this.particleGreen = ((float)(Math.random() * 0.20000000298023224) + 0.8F) * green * h;
        this.particleBlue = ((float)(Math.random() * 0.20000000298023224) + 0.8F) * blue * h;

        this.particleScale *= 0.75F; this.particleScale *= scale;

        // This field holds the full scale that render ramps particleScale up to.
        this.initialAlpha = this.particleScale;

        // A random divisor from 0.2 up to 1.0 gives a lifetime of 8 to 40 ticks, which is then
        // multiplied by scale; at scale 0.5 it becomes 4 to 20.
        this.particleMaxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D)); this.particleMaxAge = (int)((float)this.particleMaxAge * scale);

        this.canCollide = false;
    }

    @Override
    public void render(BufferBuilder buffer, Entity3 cameraEntity, float timeDelta, float angleX, float angleZ, float angleYZ, float angleXY, float angleXZ) {
        // Scale reaches full size once age plus timeDelta reaches a 32nd of the lifetime, so a
        // 32-tick particle is full after one tick.
        float f = MathHelper.clamp(((float) this.particleAge + timeDelta) / (float) this.particleMaxAge * 32.0F, 0.0F, 1.0F);

        this.particleScale = this.initialAlpha * f;

        super.render(buffer, cameraEntity, timeDelta, angleX, angleZ, angleYZ, angleXY, angleXZ);
    }

    @Override
    public void tick() {
        this.prevPosX = this.posX;
        String[] flags = World2.getFlags();
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;

        // state holds the age before the increment. When flags is non-null it keeps that value, so
        // every age except 0 applies the damping below.
        int state = this.particleAge++;
        if (flags == null) {
            if (state >= this.particleMaxAge) {
                this.setExpired();
            }

            // The texture index falls from 7 toward 0 over the lifetime; at age 8 of 16 it is 7 -
            // 4 = 3.
            this.setTextureIndex(7 - this.particleAge * 8 / this.particleMaxAge);
            this.move(this.motionX, this.motionY, this.motionZ);

            // An unchanged y after the move means vertical motion was blocked, so horizontal speed
            // grows by a tenth.
            if (this.posY == this.prevPosY) {
                this.motionX *= 1.1;
                this.motionZ *= 1.1;
            }

            this.motionX *= 0.9599999785423279;
            this.motionY *= 0.9599999785423279;
            this.motionZ *= 0.9599999785423279;
            state = this.onGround ? 1 : 0;
        }

        if (state == 0) {
            return;
        }

        this.motionX *= 0.699999988079071;
        this.motionZ *= 0.699999988079071;
    }
}
