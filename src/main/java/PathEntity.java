/**
 * Handles impacts for an Entity4 subclass. Any entity hit gets damageToChunks with a projectile
 * damage source built from this entity and getThrower, at 3 damage for a VulnerableMob and 0 for
 * anything else. Each impact then spawns eight IMPACT particles at this position, and entityLoop
 * runs only when the world is not remote.
 */
public class PathEntity extends Entity4
{
    public PathEntity(World2 world2)
    {
        super(world2);
    }

    public PathEntity(World2 world2, Entity2 entity2)
    {
        super(world2, entity2);
    }

    public PathEntity(World2 world2, double x, double y, double z)
    {
        super(world2, x, y, z);
    }

    @Override
    public void onImpact(HitResult hitResult)
    {
        if (hitResult.entityHit != null)
        {
            int damage = 0;

            // only this kind of target takes damage from the hit
            if (hitResult.entityHit instanceof VulnerableMob)
            {
                damage = 3;
            }

            hitResult.entityHit.damageToChunks(DamageSource.fromProjectile(this, getThrower()), damage);
        }

        for (int i = 0; i < 8; i++)
        {
            world.spawnParticle(ParticleType.IMPACT, posX, posY, posZ, 0, 0, 0, new int[0]);
        }

        if (!world.isRemote)
        {
            entityLoop();
        }
    }
}
