/**
 * Creates a moving break particle with block id zOffset[0]; metadata is zOffset[1] (0 if absent)
 * when the probe is null, else the array length.
 */
public class ParticleFactoryStack implements ActorFactory {

    @Override
    public Particle2 create(int i, World2 world, double pitchCos, double yawSin, double yawCos, double pitchSin, double xOffset, double yOffset, int[] zOffset) {
        String[] flag = World2.probe();
        int k = zOffset.length;
        if (flag == null) {
            k = k > 1 ? zOffset[1] : 0;
        }

        return new ItemBreakParticle(world, pitchCos, yawSin, yawCos, pitchSin, xOffset, yOffset, BlockType2.fromId(zOffset[0]), k);
    }
}
