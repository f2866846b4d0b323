/**
 * Small white particle that drifts upward and dies once it is outside a water block or its
 * lifetime runs out. The constructor picks a random scale, a starting velocity of one fifth of the
 * given speed plus small jitter, and a random lifetime. onUpdate adds buoyancy, moves the particle
 * and damps its speed each tick. The nested factory builds one from spawn arguments.
 */
public class SpurtParticle extends Particle2
{
    public SpurtParticle(final World2 world, final double n, final double n2, final double n3, final double n4, final double n5, final double n6) {
        super(world, n, n2, n3, n4, n5, n6);
        this.particleRed = 1.0f;
        this.particleGreen = 1.0f;
        this.particleBlue = 1.0f;
        this.setTextureIndex(32);
        this.setSize(0.02f, 0.02f);
        final float particleScale = this.particleScale;
        final float n7 = this.random.nextFloat() * 0.6f;
        // Scale ends up between 0.2 and 0.8 times the inherited scale.
        this.particleScale = particleScale * (n7 + 0.2f);
        this.motionX = n4 * 0.20000000298023224 + (Math.random() * 2.0 - 1.0) * 0.019999999552965164;
        this.motionY = n5 * 0.20000000298023224 + (Math.random() * 2.0 - 1.0) * 0.019999999552965164;
        this.motionZ = n6 * 0.20000000298023224 + (Math.random() * 2.0 - 1.0) * 0.019999999552965164;
        // Math.random() lies in [0,1), so the lifetime ranges from 40 ticks down to 8; for
        // example, 0.5 gives 8/0.6 = 13.
        this.particleMaxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2));
    }
    
    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        final String[] strings = World2.strings();
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // Upward acceleration is added before moving, and the 0.85 damping limits the rise it
        // causes to about 0.011 per tick.
        this.motionY += 0.002;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.8500000238418579;
        this.motionY *= 0.8500000238418579;
        this.motionZ *= 0.8500000238418579;
        if ((strings != null) || this.world.getBlock(new BlockPos2(this)).getStorage().getShape() != ShapeOption.water) {
            this.setDead();
        }
        // The lifetime counts down by one each tick, and the particle is killed on the tick it is
        // found at zero or below.
        if ((strings == null) && this.particleMaxAge-- <= 0) {
            this.setDead();
        }
    }
    
    public static class SpurtParticleFactory implements ActorFactory
    {
        @Override
        public Particle2 create(final int n, final World2 world, final double n2, final double n3, final double n4, final double n5, final double n6, final double n7, final int[] array) {
            return new SpurtParticle(world, n2, n3, n4, n5, n6, n7);
        }
    }
}
