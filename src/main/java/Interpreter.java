/**
 * The biome colours that tinted block faces take, one Evaluator a kind: grass, foliage, the two
 * fixed foliage colours (ColorLookup) and water. Each kind can be taken over by a Resolver, a colour
 * map of an outside renderer's custom colours; no such renderer is part of this program, so none is
 * there and the biome's own colours are used.
 */
public final class Interpreter {
    public static final Evaluator GRASS = new Interpreter$1();
    public static final Evaluator FOLIAGE = new Interpreter$2();
    public static final Evaluator FOLIAGE_A = new Interpreter$3();
    public static final Evaluator FOLIAGE_B = new Interpreter$4();
    public static final Evaluator WATER = new Interpreter$5();

    private Interpreter() {
    }

    /**
     * The biome comes straight from the world access at the position.
     */
    static Biome biomeAt(WorldAccess2 access, BlockPos2 pos) {
        return access.getBiome(pos);
    }

    /**
     * All five resolvers give null, so a caller using one must check for null first.
     */
    static Resolver primaryResolver() {
        return null;
    }

    static Resolver secondaryResolver() {
        return null;
    }

    static Resolver hashPrimeAResolver() {
        return null;
    }

    static Resolver hashPrimeBResolver() {
        return null;
    }

    static Resolver baseColorResolver() {
        return null;
    }
}
