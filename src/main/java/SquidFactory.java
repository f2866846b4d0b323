/**
 * Creates a Squid at the given position and velocity with the default scale; it ignores the int id
 * and the int array.
 */
public class SquidFactory
    implements ActorFactory
{

    public SquidFactory()
    {
    }

    @Override
    public Particle2 create(int i, World2 world, double d, double d1, double d2,
            double d3, double d4, double d5, int ai[])
    {
        return new Squid(world, d, d1, d2, d3, d4, d5);
    }
}
