/*
 * Collects chunk renders around a shared origin for subclasses to draw in render. setOrigin marks
 * the set dirty and empties it, so it comes before each new round of addEntry calls.
 */
import com.google.common.collect.Lists;

import java.util.List;

public abstract class ChunkRenderBase {
   public List<ChunkRender> entries = Lists.newArrayListWithCapacity(17424);
   public boolean dirty;
   private double originX;
   private double originY;
   private double originZ;

   public void setOrigin(double x, double y, double z) {
      this.dirty = true;
      this.entries.clear();
      this.originX = x;
      this.originY = y;
      this.originZ = z;
   }

   public void applyOffset(ChunkRender chunkRender) {
      BlockPos2 blockPos = chunkRender.getPosition();
      // Subtracting in double before the float cast keeps offsets precise: block X 1000016 with
      // origin X 1000000 translates by exactly 16.
      GlStateManager.translate((float)((double)blockPos.getX() - this.originX), (float)((double)blockPos.getY() - this.originY), (float)((double)blockPos.getZ() - this.originZ));
   }

   public void addEntry(ChunkRender chunkRender, ActionType actionType) {
      this.entries.add(chunkRender);
   }

   public abstract void render(ActionType actionType);
}
