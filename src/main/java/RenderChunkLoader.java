/*
 * A Guava CacheLoader that builds a LazyHolder for each requested BlockPos2 key, handing every
 * holder this loader's world and flag unchanged.
 */
import com.google.common.cache.CacheLoader;

public class RenderChunkLoader extends CacheLoader {
   private final World2 level;
   private final boolean flag;

   public RenderChunkLoader(World2 level, boolean flag) {
      this.level = level;
      this.flag = flag;
   }

   public LazyHolder createChunk(BlockPos2 blockPos) {
      return new LazyHolder(this.level, blockPos, this.flag);
   }

   public Object load(Object obj) {
      return this.createChunk((BlockPos2)obj);
   }
}
