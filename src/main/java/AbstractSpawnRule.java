/*
 * Base class for placement rules: tryPlace hands off to generate, which places nothing and returns
 * false unless a subclass overrides it. Block writes go through setBlock to notifyBlockUpdate,
 * which picks the setBlockState flag from sendUpdates, fixed when the rule is built.
 */
import java.util.Random;

public abstract class AbstractSpawnRule {
    private final boolean sendUpdates;

    /**
     * Rules built without an argument get sendUpdates false, so their writes use flag 2.
     */
    public AbstractSpawnRule() {
        this(false);
    }

    public AbstractSpawnRule(boolean sendUpdates) {
        this.sendUpdates = sendUpdates;
    }

    /** Places the feature at the spot; true when it was placed. The features spell it tryPlace or generate. */
    public boolean tryPlace(World2 level, Random random, BlockPos2 pos) {
        return this.generate(level, random, pos);
    }

    public boolean generate(World2 level, Random random, BlockPos2 pos) {
        return false;
    }

    public void reset() {
    }

    public void notifyBlockUpdate(World2 level, BlockPos2 pos, DataContainer state) {
        // The flag is the only difference: 3 when sendUpdates is set, otherwise 2.
        if (this.sendUpdates) {
            level.setBlockState(pos, state, 3);
        } else {
            level.setBlockState(pos, state, 2);
        }

    }

    public void setBlock(World2 level, BlockPos2 pos, DataContainer state) {
        this.notifyBlockUpdate(level, pos, state);
    }
}
