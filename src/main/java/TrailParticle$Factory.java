/**
 * Ignores type and args and builds a SimpleTrailParticle from the remaining arguments.
 */
public class TrailParticle$Factory implements ActorFactory {
    @Override
    public Particle2 create(int type, World2 world, double x, double y, double z, double drift, double life, double headTurn, int[] args) {
        return new SimpleTrailParticle(world, x, y, z, drift, life, headTurn);
    }
}
