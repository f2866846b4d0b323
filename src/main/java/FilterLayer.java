/**
 * Refines a grid of integer biome ids from the parent layer by looking at each cell's four direct
 * neighbours. getInts asks the parent for a region padded by one cell on every side, so each
 * output cell has north, east, west and south values in `pre`. Each cell goes through the
 * core/edge helpers in a fixed order, and the first helper that writes the cell claims it.
 * Unclaimed cells then get the two buffered-center checks, or else the parent value is copied. The
 * helpers read the same padded array and write straight into `out`.
 */
public class FilterLayer extends Layer {

   public FilterLayer(long seed, Layer parent) {
      super(seed);
      super.childA = parent;
   }

   @Override
   public int[] getInts(int chunkX, int chunkZ, int width, int height) {
      // The padding means a 4x4 request yields 6x6 = 36 parent values, and output (x, z) reads pre
      // at (x + 1, z + 1).
      int[] pre = this.childA.getInts(chunkX - 1, chunkZ - 1, width + 2, height + 2);
      String[] debugNames = World2.getNames();
      int[] out = IntArrays.create(width * height);
      // Row stride of the padded array, not of the output.
      int wide = width + 2;

      for(int z = 0; z < height; ++z) {
         for(int x = 0; x < width; ++x) {
            this.visit(x + chunkX, z + chunkZ);
            int c = pre[x + 1 + (z + 1) * wide];
            // with the flag set, the rest of the region is left unfilled
            if (debugNames != null) {
               return out;
            }

            // Only the tolerant pair uses sameRegion, which also accepts same-group and
            // DEFAULT-group neighbours. The other three need every neighbour to pass matches.
            // STRICT_CORE_VARIANT falls back to the same STRICT_EDGE id. Each helper returns true
            // only after writing out, so the continue skips the final copy.
            if (this.assignIfAnyPairMatch(pre, out, x, z, width, c, Biome.TOLERANT_CORE.id, Biome.TOLERANT_EDGE.id)
                  || this.assignIfAnyMatch(pre, out, x, z, width, c, Biome.STRICT_CORE.id, Biome.STRICT_EDGE.id)
                  || this.assignIfAnyMatch(pre, out, x, z, width, c, Biome.STRICT_CORE_VARIANT.id, Biome.STRICT_EDGE.id)
                  || this.assignIfAnyMatch(pre, out, x, z, width, c, Biome.ISOLATED_CORE.id, Biome.ISOLATED_EDGE.id)) {
               continue;
            }

            if (c == Biome.BUFFERED_CENTER.id) {
               // Offsets: n is one padded row up, s one row down, and e and w are one column
               // across.
               int n = pre[x + 1 + (z + 1 - 1) * wide];
               int e = pre[x + 1 + 1 + (z + 1) * wide];
               int w = pre[x + 1 - 1 + (z + 1) * wide];
               int s = pre[x + 1 + (z + 1 + 1) * wide];
               // A single OPPOSING_NEIGHBOR on any side is enough to turn the cell into
               // CENTER_BUFFER.
               if (n == Biome.OPPOSING_NEIGHBOR.id || e == Biome.OPPOSING_NEIGHBOR.id || w == Biome.OPPOSING_NEIGHBOR.id || s == Biome.OPPOSING_NEIGHBOR.id) {
                  out[x + z * width] = Biome.CENTER_BUFFER.id;
               } else {
                  out[x + z * width] = c;
               }
               continue;
            }

            if (c == Biome.MIXING_CENTER.id) {
               int n = pre[x + 1 + (z + 1 - 1) * wide];
               int e = pre[x + 1 + 1 + (z + 1) * wide];
               int w = pre[x + 1 - 1 + (z + 1) * wide];
               int s = pre[x + 1 + (z + 1 + 1) * wide];
               // The clash test runs first, so a cell with both a clashing and an adjoining
               // neighbour becomes CLASH_BUFFER. Neighbours are read from pre, not out, so buffers
               // written in this pass do not spread to further cells.
               if (n == Biome.BUFFERED_CENTER.id || e == Biome.BUFFERED_CENTER.id || w == Biome.BUFFERED_CENTER.id || s == Biome.BUFFERED_CENTER.id
                     || n == Biome.CLASHING_NEIGHBOR.id || e == Biome.CLASHING_NEIGHBOR.id || w == Biome.CLASHING_NEIGHBOR.id || s == Biome.CLASHING_NEIGHBOR.id
                     || n == Biome.OPPOSING_NEIGHBOR.id || e == Biome.OPPOSING_NEIGHBOR.id || w == Biome.OPPOSING_NEIGHBOR.id || s == Biome.OPPOSING_NEIGHBOR.id) {
                  out[x + z * width] = Biome.CLASH_BUFFER.id;
               } else if (n == Biome.ADJOINING_NEIGHBOR.id || s == Biome.ADJOINING_NEIGHBOR.id || e == Biome.ADJOINING_NEIGHBOR.id || w == Biome.ADJOINING_NEIGHBOR.id) {
                  out[x + z * width] = Biome.ADJOINING_BUFFER.id;
               } else {
                  out[x + z * width] = c;
               }
               continue;
            }

            // Cells that no rule claims pass through unchanged.
            out[x + z * width] = c;
         }
      }

      return out;
   }

   // Returns false when c is not idA; otherwise keeps c if all four neighbours share idA's region and writes idB if not.
   private boolean assignIfAnyPairMatch(int[] pre, int[] out, int x, int z, int width, int c, int idA, int idB) {
      String[] debugNames = World2.getNames();
      boolean foundA;
      // A non-matching cell returns without writing, so the caller moves on to the next rule.
      if (!this.matches(c, idA)) {
         if (debugNames == null) {
            return false;
         }

         foundA = false;
      } else {
         foundA = true;
      }

      int wide = width + 2;
      int n = debugNames != null ? (foundA ? 1 : 0) : pre[x + 1 + (z + 1 - 1) * wide];
      int e = pre[x + 1 + 1 + (z + 1) * wide];
      int w = pre[x + 1 - 1 + (z + 1) * wide];
      int s = pre[x + 1 + (z + 1 + 1) * wide];
      // All four neighbours must pass sameRegion. If one fails, the cell gets idB, so a
      // TOLERANT_CORE beside a neighbour from another non-DEFAULT group becomes TOLERANT_EDGE.
      boolean allNear = this.sameRegion(n, idA);
      if (debugNames == null) {
         allNear = allNear && this.sameRegion(e, idA) && this.sameRegion(w, idA) && this.sameRegion(s, idA);
      }

      if (allNear) {
         out[x + z * width] = c;
         if (debugNames == null) {
            return true;
         }
      }

      out[x + z * width] = idB;
      return true;
   }

   // Returns false when c is not idA; otherwise keeps c if all four neighbours match idA and writes idB if not.
   private boolean assignIfAnyMatch(int[] pre, int[] out, int x, int z, int width, int c, int idA, int idB) {
      String[] debugNames = World2.getNames();
      // Rejects without touching out, leaving the cell for later rules.
      if (debugNames == null && c != idA) {
         return false;
      }

      int wide = width + 2;
      int n = debugNames != null ? c : pre[x + 1 + (z + 1 - 1) * wide];
      int e = pre[x + 1 + 1 + (z + 1) * wide];
      int w = pre[x + 1 - 1 + (z + 1) * wide];
      int s = pre[x + 1 + (z + 1 + 1) * wide];
      // Uses matches rather than sameRegion, so the DEFAULT-group allowance does not apply here.
      boolean found = this.matches(n, idA);
      if (debugNames == null) {
         found = found && this.matches(e, idA) && this.matches(w, idA) && this.matches(s, idA);
      }

      if (found) {
         out[x + z * width] = c;
         if (debugNames == null) {
            return true;
         }
      }

      out[x + z * width] = idB;
      return true;
   }

   /**
    * True when matches accepts the pair. Otherwise both ids are mapped to Biome values and their
    * cell groups are compared.
    */
   private boolean sameRegion(int a, int b) {
      String[] debugNames = World2.getNames();
      boolean same = this.matches(a, b);
      if (same && debugNames == null) {
         return true;
      }

      Biome biomeA = Biome.fromId(debugNames != null ? (same ? 1 : 0) : a);
      Biome biomeB = Biome.fromId(b);
      // An id that Biome.fromId cannot resolve yields false here, before cellGroup would be called
      // on null.
      if (debugNames == null && (biomeA == null || biomeB == null)) {
         return false;
      }

      Biome.CellGroup groupA = biomeA.cellGroup();
      Biome.CellGroup groupB = biomeB.cellGroup();
      if (debugNames != null) {
         return groupA == groupB;
      }

      // A DEFAULT group on either side counts as the same region, so DEFAULT neighbours never
      // force an edge id.
      return groupA == groupB || groupA == Biome.CellGroup.DEFAULT || groupB == Biome.CellGroup.DEFAULT;
   }
}
