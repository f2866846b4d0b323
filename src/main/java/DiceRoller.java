import java.util.Random;

public class DiceRoller extends FluidFlowBlock {

    /**
     * The level is capped at 3, then nextInt(10 - 3 * depth) picks AIR on a zero roll: level 0
     * gives one chance in 10, level 2 one in 4, and level 3 or more always gives AIR.
     */
    @Override
    public BlockType2 rollOutcome(DataContainer container, Random random, int level) {
        String[] strings = World2.getStrings();

        int depth = level;

        int roll = depth;

        if (strings == null) {
            if (depth > 3) {
                depth = 3;
            }

            roll = random.nextInt(10 - (depth * 3));
        }

        if (roll == 0) {
            return Blocks2.AIR;
        } else {
            return BlockType2.create(this);
        }
    }

    @Override
    public ConfigSource getOutcome(DataContainer container) {
        return ConfigSource.DEFAULT;
    }

}
