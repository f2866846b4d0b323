/**
 * Projectile that, on impact, strikes any hit entity for zero damage, sometimes spawns new
 * entities on the server, shows eight portal particles, and then removes itself server-side.
 */
public class BurstParticle extends Entity4 {
    public BurstParticle(World2 world) {
        super(world);
    }

    public BurstParticle(World2 world, Entity2 source) {
        super(world, source);
    }

    public BurstParticle(World2 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public void onHit(HitResult result) {
        if (result.entityHit != null) {
            result.entityHit.hurt(DamageSource.fromProjectile(this, this.getOwner()), 0f);
        }

        if (!this.world.isClientSide) {
            // Runs on the server only: one hit in 8 spawns entities, and one in 32 of those spawns
            // four, so four appear on 1 in 256 hits.
            if (this.random.nextInt(8) == 0) {
                int particleAmount = 1;
                if (this.random.nextInt(32) == 0) particleAmount = 4;

                for (int i = 0; i < particleAmount; ++i) {
                    SpawnedEntity egg = new SpawnedEntity(this.world);
                    egg.setAge(-24000);
                    egg.shoot(this.posX, this.posY, this.posZ, this.yaw, 0f);
                    this.world.addFreshEntity(egg);
                }
            }
        }

        double spread = 0.08;
        for (int i = 0; i < 8; ++i) {
            // Each velocity component is (nextFloat - 0.5) * 0.08, so it falls between -0.04 and
            // 0.04.
            this.world.addParticle(ParticleType.PORTAL, this.posX, this.posY, this.posZ,
                                  (this.random.nextFloat() - 0.5) * spread,
                                  (this.random.nextFloat() - 0.5) * spread,
                                  (this.random.nextFloat() - 0.5) * spread,
                                  new int[]{BlockType2.getId(Blocks2.BLOCK)});
        }

        // Only the server discards the projectile; the particle loop above runs on both sides.
        if (!this.world.isClientSide) {
            this.discard();
        }
    }
}
