import java.util.Random;

/**
 * Walks a square of chunk coordinates around (x, z) and runs the per-chunk step for each one. Each
 * source chunk gets its own seed derived from the world seed, so the same world gives the same
 * sequence. generateForChunk has an empty body here.
 */
public class SeedGridPopulator {

    public int radius = 8;
    public Random random = new Random();
    public World2 world;

    public void populateRegion(WorldAccess worldAccess, World2 world, int x, int z, ChunkAccess chunkAccess) {
        // A radius of 8 gives a 17 by 17 grid, which is 289 calls.
        int radius = this.radius;
        this.world=world;



        
        // Seeding from the world seed first makes mul1 and mul2 the same on every call for one
        // world.
        random.setSeed(world.getSeed());

        long mul1 = this.random.nextLong();

        long mul2 = this.random.nextLong();
        long i1;
        long j1;

        String[] strings = World2.getKeys();

        for(int i = x - radius; i <= x + radius; ++i) {
            for (int j = z - radius; j <= z + radius; j++) {
                i1 = (long) i * mul1;
                j1 = (long) j * mul2;

                // The seed is i*mul1 XOR j*mul2 XOR the world seed. The long products may wrap on
                // overflow, and each (i, j) still gets a fixed seed.
                this.random.setSeed( (i1 ^ j1 ^ world.getSeed()));
                populateChunk(world, i, j, x, z, chunkAccess);
                if (strings != null) {
                    break;
                }
            }

            if (strings != null) {
                break;
            }
        }
    }

    /**
     * Forwards unchanged to generateForChunk: the first pair is the source chunk and the second is
     * the chunk being filled.
     */
    public void populateChunk(World2 world, int jFlag1, int jFlag2, int jMul1, int jMul2, ChunkAccess jMul3) {
        this.generateForChunk(world, jFlag1, jFlag2, jMul1, jMul2, jMul3);
    }

    /** What the carver does from the source chunk into the chunk being filled (the carvers spell it so too). */
    public void generateForChunk(World2 world, int sourceX, int sourceZ, int chunkX, int chunkZ, ChunkAccess chunk) {
    }
}
