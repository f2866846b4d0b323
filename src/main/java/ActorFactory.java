/**
 * Contract for building a Particle2 from an id, world, position, velocity and integer array.
 */
public interface ActorFactory {
    Particle2 create(int particleID, World2 worldIn, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int[] par14ArrayOfInteger);
}
