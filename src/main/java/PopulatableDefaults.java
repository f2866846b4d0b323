/*
 * Base for populators working at coordinates with a random source, holding a public defaults state
 * that starts as the base block's default.
 */
import java.util.Random;

public abstract class PopulatableDefaults {

    public DataContainer defaults;

    public PopulatableDefaults() {
        this.defaults = Blocks.baseBlock.getDefaultState();
    }

    public abstract void populate(Random random, int x, int y, int z, boolean generation);

    public DataContainer getDefaults() {
        return this.defaults;
    }
}
