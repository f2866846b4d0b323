/**
 * A biome layer: an area of int values (land and climate marks, then biome ids) made from its parent
 * layer's area, with a random draw per cell that depends only on the world seed, the layer's own seed
 * and the cell's position, so every window over the same cells gives the same values.
 */
public abstract class Layer {

    /**
     * The two constants of the mixing step x * (x * MUL + ADD) + s that every seed in this class
     * uses. Long arithmetic wraps at 64 bits, so overflow is part of the mix and never throws.
     */
    private static final long MUL = 6364136223846793005L;
    private static final long ADD = 1442695040888963407L;

    /** The layer this one reads; the files name it in several ways. */
    protected Layer parent;
    protected Layer parentLayer;
    protected Layer source;
    protected Layer childA;

    private final long baseSeed;
    private long worldSeed;
    private long cellSeed;

    protected Layer(long seed) {
        long mixed = seed;
        // Three rounds fold the layer's own seed into itself, so baseSeed depends only on the seed
        // passed in.
        for (int i = 0; i < 3; ++i) {
            mixed = mixed * (mixed * MUL + ADD) + seed;
        }
        this.baseSeed = mixed;
    }

    /** The values of the area, row after row (index x + z * width). */
    public abstract int[] getInts(int x, int z, int width, int height);

    /** Mixes the world seed into this layer and every layer below it. */
    public void advance(long seed) {
        // Parents are advanced before this layer. advance gives the same state for the same seed,
        // so a layer held in two of these fields ends up the same.
        for (Layer below : new Layer[] {this.parent, this.parentLayer, this.source, this.childA}) {
            if (below != null) {
                below.advance(seed);
            }
        }
        // The world seed depends only on the given seed and baseSeed, never on earlier calls.
        long mixed = seed;
        for (int i = 0; i < 3; ++i) {
            mixed = mixed * (mixed * MUL + ADD) + this.baseSeed;
        }
        this.worldSeed = mixed;
    }

    /** Starts the draws of the cell at x, z. */
    public void initChunkSeed(long x, long z) {
        // The cell seed depends only on the world seed and x, z. Revisiting a cell from any window
        // repeats its draws.
        long mixed = this.worldSeed;
        for (int i = 0; i < 2; ++i) {
            mixed = mixed * (mixed * MUL + ADD) + x;
            mixed = mixed * (mixed * MUL + ADD) + z;
        }
        this.cellSeed = mixed;
    }

    /**
     * visit, seek and setPosition all do what initChunkSeed does.
     */
    public void visit(long x, long z) {
        this.initChunkSeed(x, z);
    }

    public void seek(long x, long z) {
        this.initChunkSeed(x, z);
    }

    public void setPosition(long x, long z) {
        this.initChunkSeed(x, z);
    }

    /** The cell's next draw, from 0 to bound - 1. */
    public int nextInt(int bound) {
        // floorMod keeps the result in 0..bound-1 when the shifted seed is negative. For example,
        // bound 4 with a shifted value of -5 gives 3. A bound of 0 throws ArithmeticException.
        int value = (int) Math.floorMod(this.cellSeed >> 24, (long) bound);
        // The seed steps after every draw, so consecutive draws in a cell differ.
        this.cellSeed = this.cellSeed * (this.cellSeed * MUL + ADD) + this.worldSeed;
        return value;
    }

    public int nextValue(int bound) {
        return this.nextInt(bound);
    }

    public int readValue(int bound) {
        return this.nextInt(bound);
    }

    /** One of the values, drawn evenly. */
    public int pickValue(int[] values) {
        // An empty array asks for nextInt(0), which throws.
        return values[this.nextInt(values.length)];
    }

    public int selectRandom(int[] values) {
        return this.pickValue(values);
    }

    /** The value that most of the four cells share; a draw among them where none is ahead. */
    public int mixFour(int a, int b, int c, int d) {
        return this.encode(a, b, c, d);
    }

    public int encode(int a, int b, int c, int d) {
        // Three equal values win first, then a pair whose other two differ. (1, 1, 2, 2) matches
        // no branch and goes to the draw, where 1 and 2 each come out with chance 2/4.
        if (b == c && c == d) {
            return b;
        } else if (a == b && a == c) {
            return a;
        } else if (a == b && a == d) {
            return a;
        } else if (a == c && a == d) {
            return a;
        } else if (a == b && c != d) {
            return a;
        } else if (a == c && b != d) {
            return a;
        } else if (a == d && b != c) {
            return a;
        } else if (b == c && a != d) {
            return b;
        } else if (b == d && a != c) {
            return b;
        } else if (c == d && a != b) {
            return c;
        }
        return this.pickValue(new int[] {a, b, c, d});
    }

    /** Whether two biome ids count as the same biome (their biome's kind, where both name one). */
    protected boolean matches(int a, int b) {
        if (a == b) {
            return true;
        }
        Biome first = Biome.getBiome(a);
        Biome second = Biome.getBiome(b);
        // Ids without a biome only match themselves. Biomes of the plain Biome class never match
        // each other by kind.
        return first != null && second != null && first.getBiomeClass() == second.getBiomeClass()
                && first.getBiomeClass() != Biome.class;
    }

    /** Whether the id is one of the oceans. */
    protected boolean isOceanic(int id) {
        // Only these two ids count as oceans.
        return id == Biome.ocean.id || id == Biome.deepOcean.id;
    }

    protected boolean hasFlag(int id) {
        return this.isOceanic(id);
    }
}
