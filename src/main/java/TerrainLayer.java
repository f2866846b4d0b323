/**
 * Turns the parent layer's grid of category values into concrete biome ids, one cell at a time.
 * Each input value is split into a variant level (bits 8-11) and a category. Categories 1 to 4
 * then take either a fixed id, when the level is above zero, or a draw from that category's table.
 * The constructor chooses the tables and an optional settings override for each dimension.
 */
public class TerrainLayer extends Layer {
    private Biome[] surfaceTypes;
    private final Biome[] mountainTypes;
    private final Biome[] oceanTypes;
    private final Biome[] rareTypes;
    private final RenderSettings noise;

    public TerrainLayer(long seed, Layer parent, DimensionType dimension, String options) {
        super(seed);

        // Repeated entries weight the draw: TYPE_1 fills three of six slots, so it is picked with
        // chance 3/6 = 1/2.
        surfaceTypes = new Biome[] {Biome.TYPE_1, Biome.TYPE_1, Biome.TYPE_1, Biome.TYPE_4, Biome.TYPE_4, Biome.ByteValues};
        mountainTypes = new Biome[] {Biome.TYPE_2, Biome.TYPE_5, Biome.TYPE_3, Biome.ByteValues, Biome.TYPE_6, Biome.TYPE_7};
        oceanTypes = new Biome[] {Biome.TYPE_2, Biome.TYPE_3, Biome.TYPE_8, Biome.ByteValues};
        rareTypes = new Biome[] {Biome.TYPE_9, Biome.TYPE_9, Biome.TYPE_9, Biome.TYPE_10};
        this.parent = parent;

        // EXPECTED replaces the surface table with six distinct entries, so each is equally
        // likely. Only ACTUAL reads the options, as JSON, into a copied settings object.
        if (dimension == DimensionType.EXPECTED) {
            surfaceTypes = new Biome[] { Biome.TYPE_1, Biome.TYPE_2, Biome.TYPE_3, Biome.TYPE_7, Biome.ByteValues, Biome.TYPE_8 };
            noise = null;
        } else if (dimension == DimensionType.ACTUAL) {
            noise = GameSettings.fromJson(options).copy();
        } else {
            noise = null;
        }
    }

    @Override
    public int[] getInts(int x, int z, int width, int height) {
        // Both grids are row-major, so the cell at (offX, offZ) sits at index offX + offZ * width.
        int[] inBiomes = parent.getInts(x, z, width, height);
        int[] outBiomes = IntArrays.create(width * height);

        for (int offZ = 0; offZ < height; ++offZ) {
            for (int offX = 0; offX < width; ++offX) {
                // Positions the random source at this cell's world coordinate before any nextInt
                // call for the cell.
                setPosition(offX + x, offZ + z);
                int biome = inBiomes[offX + offZ * width];
                // bits 8-11 carry a variant level, the rest is the category
                int tempLevel = (biome & 0xF00) >> 8;
                biome &= ~0xF00;

                // A non-negative targetLayer overrides every cell, even flagged ones.
                if (noise != null && noise.targetLayer >= 0) {
                    outBiomes[offX + offZ * width] = noise.targetLayer;
                } else if (hasFlag(biome)) {
                    outBiomes[offX + offZ * width] = biome;
                } else if (biome == Biome.TYPE_11.id) {
                    outBiomes[offX + offZ * width] = biome;
                } else if (biome == 1) {
                    if (tempLevel > 0) {
                        // Gives TYPE_12 with chance 1 in 3, otherwise TYPE_13.
                        if (nextInt(3) == 0) {
                            outBiomes[offX + offZ * width] = Biome.TYPE_12.id;
                        } else {
                            outBiomes[offX + offZ * width] = Biome.TYPE_13.id;
                        }
                    } else {
                        outBiomes[offX + offZ * width] = surfaceTypes[nextInt(surfaceTypes.length)].id;
                    }
                } else if (biome == 2) {
                    if (tempLevel > 0) {
                        outBiomes[offX + offZ * width] = Biome.TYPE_14.id;
                    } else {
                        outBiomes[offX + offZ * width] = mountainTypes[nextInt(mountainTypes.length)].id;
                    }
                } else if (biome == 3) {
                    if (tempLevel > 0) {
                        outBiomes[offX + offZ * width] = Biome.TYPE_15.id;
                    } else {
                        outBiomes[offX + offZ * width] = oceanTypes[nextInt(oceanTypes.length)].id;
                    }
                } else if (biome == 4) {
                    outBiomes[offX + offZ * width] = rareTypes[nextInt(rareTypes.length)].id;
                } else {
                    // Any category not matched above becomes TYPE_11.
                    outBiomes[offX + offZ * width] = Biome.TYPE_11.id;
                }
            }
        }

        return outBiomes;
    }
}
