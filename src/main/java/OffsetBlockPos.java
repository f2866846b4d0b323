/**
 * A BlockPos2 copying another position's x, y and z while carrying an extra integer offset.
 */
public class OffsetBlockPos extends BlockPos2 {

   private final int offset;


   public OffsetBlockPos(BlockPos2 pos, int offset) {
      super(pos.getX(), pos.getY(), pos.getZ());
      this.offset = offset;
   }

   public int getOffset() {
      return this.offset;
   }
}
