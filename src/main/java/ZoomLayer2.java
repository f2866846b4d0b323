/**
 * Layer that doubles the resolution of its parent's int grid. It asks the parent for a half-size
 * area with a border, turns each parent cell into a 2x2 block, and then copies out the window that
 * was requested. In each block the top-left keeps the parent value, the two edge cells take
 * pickValue of two neighbours, and the far corner takes mixFour of all four. visit is called for
 * each cell before its values are picked. stack chains several such layers.
 */
public class ZoomLayer2 extends Layer {
   public ZoomLayer2(long seed, Layer parent) {
      super(seed);
      this.parent = parent;
   }

   @Override
   public int[] getInts(int x, int z, int width, int height) {
      int parentX = x >> 1;
      int parentZ = z >> 1;
      // The +2 adds border cells so every parent cell has a right and lower neighbour and odd
      // origins still fit; e.g. x=1, width=5 gives parentX 0, parentWidth 4 and zoomedWidth 6,
      // covering columns 1 through 5.
      int parentWidth = (width >> 1) + 2;
      int parentHeight = (height >> 1) + 2;
      // a non-null result switches the loops below to their alternate path
      String[] names = World2.names();
      int[] parentValues = this.parent.getInts(parentX, parentZ, parentWidth, parentHeight);
      int zoomedWidth = parentWidth - 1 << 1;
      int[] zoomed = IntArrays.create(zoomedWidth * (parentHeight - 1 << 1));
      int resultSize = width * height;

      for (int row = 0; row < parentHeight - 1; ++row) {
         int index = (row << 1) * zoomedWidth;
         int column = 0;
         // The left pair is read once per row and then carried right by topLeft = topRight, so
         // each column reads only its right-hand pair.
         int topLeft = parentValues[column + 0 + (row + 0) * parentWidth];
         int bottomLeft = parentValues[column + 0 + (row + 1) * parentWidth];
         if (names != null) {
            resultSize = bottomLeft;
            break;
         }

         for (; column < parentWidth - 1; ++column) {
            this.visit(column + parentX << 1, row + parentZ << 1);
            int topRight = parentValues[column + 1 + (row + 0) * parentWidth];
            int bottomRight = parentValues[column + 1 + (row + 1) * parentWidth];
            zoomed[index] = topLeft;
            // index++ fills the block's left column in this row and in the row zoomedWidth below,
            // then moves to the right column for the next two writes.
            zoomed[index++ + zoomedWidth] = this.pickValue(new int[]{topLeft, bottomLeft});
            zoomed[index] = this.pickValue(new int[]{topLeft, topRight});
            zoomed[index++ + zoomedWidth] = this.mixFour(topLeft, topRight, bottomLeft, bottomRight);
            topLeft = topRight;
            bottomLeft = bottomRight;
         }
      }

      int[] result = IntArrays.create(resultSize);

      for (int row = 0; row < height; ++row) {
         if (names != null) {
            return zoomed;
         }
         // x & 1 and z & 1 skip the first zoomed column or row when the requested origin is odd,
         // since the zoomed grid starts at parentX*2, parentZ*2.
         System.arraycopy(zoomed, (row + (z & 1)) * zoomedWidth + (x & 1), result, row * width, width);
      }

      return result;
   }

   public static Layer stack(long seed, Layer layer, int count) {
      Layer current = layer;
      String[] names = World2.names();

      for (int i = 0; i < count; ++i) {
         // Each layer gets seed plus its index, so the stacked layers are seeded differently; a
         // count of 0 returns the input layer unchanged.
         Layer zoomedLayer = new ZoomLayer2(seed + (long) i, current);
         if (names != null) {
            return zoomedLayer;
         }
         current = zoomedLayer;
      }

      return current;
   }
}
