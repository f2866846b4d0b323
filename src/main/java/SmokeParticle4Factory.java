/**
 * Creates a SmokeParticle4 from the position and speed only; the particle id and integer array are
 * ignored.
 */
public class SmokeParticle4Factory implements ActorFactory {

    @Override
    public Particle2 create(int particleID, World2 worldIn, double xCoord, double yCoord, double zCoord, double xSpeed,
        double ySpeed, double zSpeed, int[] par14ArrayOfInteger) {
        return new SmokeParticle4(worldIn, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed);
    }
}
