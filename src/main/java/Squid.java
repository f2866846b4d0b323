/**
 * Models a short-lived particle. The constructor mostly replaces the velocity set by the
 * superclass, picks a random grey shade, and scales both size and lifetime by a factor. Rendering
 * grows the particle from zero to full size early in its life. Each update ages it, picks a
 * texture frame, and applies gravity, drag and ground friction.
 */
public class Squid extends Particle2
{
    public float baseScale;

    public Squid(World2 world, double d, double d1, double d2,
            double d3, double d4, double d5)
    {
        // Uses a scale factor of 1.
        this(world, d, d1, d2, d3, d4, d5, 1.0F);
    }

    public Squid(World2 world, double d, double d1, double d2,
            double d3, double d4, double d5, float f)
    {
        super(world, d, d1, d2, d3, d4, d5);
        // Keeps only a tenth of the velocity the superclass assigned, then adds the given d3 to
        // d5, so the passed velocity dominates.
        motionX *= 0.10000000149011612D;
        motionY *= 0.10000000149011612D;
        motionZ *= 0.10000000149011612D;
        motionX += d3;
        motionY += d4;
        motionZ += d5;
        // One random value feeds all three channels, giving a grey between 0.7 and 1.0.
        particleRed = particleGreen = particleBlue = 1.0F - (float)(Math.random() * 0.30000001192092896D);
        particleScale *= 0.75F;
        particleScale *= f;
        baseScale = particleScale;
        // The divisor lies in [0.2, 1.0), so the base lifetime runs from 8 to 40 ticks before the
        // scale factor is applied.
        particleMaxAge = (int)(8D / (Math.random() * 0.8D + 0.2D));
        particleMaxAge = (int)(particleMaxAge * f);
        canCollide = false;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity3 entity, float f,
            float f1, float f2, float f3, float f4, float f5)
    {
        // Multiplying the life fraction by 32 and clamping means full size is reached after 1/32
        // of the lifetime; with maxAge 32, that happens at age 1.
        float f6 = (particleAge + f) / particleMaxAge;
        f6 *= 32F;
        f6 = MathHelper.clamp(f6, 0.0F, 1.0F);
        particleScale = baseScale * f6;
        super.renderParticle(buffer, entity, f, f1, f2, f3, f4, f5);
    }

    @Override
    public void onUpdate()
    {
        prevPosX = posX;
        prevPosY = posY;
        String as[] = World2.getGuardStrings();
        prevPosZ = posZ;
        // Post-increment: lastAge is the age before this tick.
        int lastAge = particleAge++;
        if(as != null)
        {
            if(lastAge == 0)
            {
                return;
            }
        } else
        {
            if(lastAge >= particleMaxAge)
            {
                // The particle expires here, but the rest of the update still runs this tick.
                setExpired();
            }
            // The frame counts down from 7 as the particle ages; with maxAge 16 and age 8, 7 -
            // 64/16 = 3.
            int i = 7 - (particleAge * 8) / particleMaxAge;
            setParticleTextureIndex(i);
            // Gravity of 0.03 per tick applies before the move, and 1% drag on each axis after it.
            motionY -= 0.029999999999999999D;
            move(motionX, motionY, motionZ);
            motionX *= 0.99000000953674316D;
            motionY *= 0.99000000953674316D;
            motionZ *= 0.99000000953674316D;
            if(!onGround)
            {
                return;
            }
        }
        // friction while resting on the ground
        motionX *= 0.69999998807907104D;
        motionZ *= 0.69999998807907104D;
    }
}
