/**
 * Particle with a fixed gravity of 0.04 that, after base setup and initMotion, may take its drift,
 * lifetime and spin from the arguments. Without markers these are stored only when life is exactly
 * zero and drift or headTurn is nonzero, giving a maxLife of 0.1.
 */
public class SimpleTrailParticle extends SimpleParticle {
    public SimpleTrailParticle(World2 world, double x, double y, double z, double drift, double life, double headTurn) {
        super(world, x, y, z);
        String[] s = World2.getMarkers();
        this.gravity = 0.04F;
        this.initMotion();

        boolean tmp;
        try {
            if (s != null) {
                tmp = life != 0.0D;
            } else {
                if (life != 0.0D) {
                    return;
                }

                tmp = drift != 0.0D || headTurn != 0.0D;
            }
        } catch (WrappedException var8) {
            throw unwrap(var8);
        }

        try {
            if (tmp) {
                this.drift = drift;
                this.maxLife = life + 0.1D;
                this.spin = headTurn;
            }
        } catch (WrappedException var7) {
            throw unwrap(var7);
        }
    }
    private static WrappedException unwrap(WrappedException var0) {
        return var0;
    }
}
