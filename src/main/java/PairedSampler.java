/**
 * Merges two child layers cell by cell: first-layer oceans pass through, cells marked by the
 * second layer are rewritten, and all other cells keep the first layer's values.
 */
public class PairedSampler extends Layer {
	private final Layer first;
	private final Layer second;

	public PairedSampler(long l, Layer first, Layer second) {
		super(l);
		this.first = first;
		this.second = second;
	}

	@Override
	public void advance(long l) {
		// Both children advance with the same value before this layer does.
		this.first.advance(l);
		this.second.advance(l);
		super.advance(l);
	}

	// Keeps the first layer's values, except where the second layer holds the Sentinels marker
	@Override
	public int[] getInts(int x, int z, int width, int depth) {
		int[] arrs = this.first.getInts(x, z, width, depth);
		String[] strArr = World2.stateNames();
		int[] arrs2 = this.second.getInts(x, z, width, depth);
		int[] arrs3 = IntArrays.create(width * depth);

		for(int i = 0; i < width * depth; ++i) {
			// When stateNames is non-null, the first layer's array is returned unmodified; a
			// zero-cell area skips the loop and returns the empty new array.
			if (strArr != null) {
				return arrs;
			}

			if (strArr != null || arrs[i] == Biome.ocean.id) {
				arrs3[i] = arrs[i];
			} else if (strArr != null || arrs[i] == Biome.deepOcean.id) {
				arrs3[i] = arrs[i];
			} else if (strArr != null || arrs2[i] == Biome.Sentinels.id) {
				if (strArr != null || arrs[i] == Biome.icePlains.id) {
					arrs3[i] = Biome.frozenRiver.id;
					continue;
				}

				if (strArr != null || arrs[i] == Biome.mushroomIsland.id || arrs[i] == Biome.mushroomIslandShore.id) {
					arrs3[i] = Biome.mushroomIslandShore.id;
					continue;
				}

				// Only the low eight bits are kept, so a second-layer value of 300 becomes 44.
				arrs3[i] = arrs2[i] & 255;
				continue;
			}

			arrs3[i] = arrs[i];
		}

		return arrs3;
	}
}
