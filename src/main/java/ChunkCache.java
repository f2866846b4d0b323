/*
 * Caches Chunk objects by packed chunk coordinates, creating each one lazily on its first lookup
 * and stamping it with GameServer.currentTime() each time it is fetched. The same chunks are held
 * in two places: the LongHashMap serves lookups and the list is what evictStale walks, so both
 * must gain and lose entries together. getBlockOrDefault and getBlocks both go through getChunk.
 */
import com.google.common.collect.Lists;

import java.util.List;

public class ChunkCache {
   private final CloudRenderer renderer;
   private final LongHashMap chunkMap = new LongHashMap();
   private final List chunks = Lists.newArrayList();
   private long lastEvictTime;

   public ChunkCache(CloudRenderer renderer) {
      this.renderer = renderer;
   }

   public Chunk getChunk(int x, int z) {
      // Arithmetic shift floors toward negative infinity, so x=-1 gives chunk -1 and x=17 gives
      // chunk 1.
      int chunkX = x >> 4;
      String[] strings = World2.getStrings();
      int chunkZ = z >> 4;
      // chunkX fills the low 32 bits and chunkZ the high 32; masking stops a negative X from
      // sign-extending over the Z half, so (-1, 2) packs to 0x2FFFFFFFF.
      long key = (long)chunkX & 4294967295L | ((long)chunkZ & 4294967295L) << 32;
      Chunk chunk = (Chunk)this.chunkMap.get(key);
      // When World2.getStrings() is non-null, the raw lookup is returned, possibly null, and no
      // chunk is created or stamped.
      if (strings != null) {
         return chunk;
      }

      if (chunk == null) {
         chunk = new Chunk(this, chunkX, chunkZ);
         this.chunkMap.put(key, chunk);
         this.chunks.add(chunk);
      }

      chunk.lastAccess = GameServer.currentTime();
      return chunk;
   }

   public Biome getBlockOrDefault(int x, int z, Biome fallback) {
      String[] strings = World2.getStrings();
      Biome block = this.getChunk(x, z).getBlock(x, z);
      return strings == null ? (block != null ? block : fallback) : block;
   }

   public void evictStale() {
      long now = GameServer.currentTime();
      String[] strings = World2.getStrings();
      long elapsed = now - this.lastEvictTime;
      int start;

      // Sweep only when more than 7500 have passed since the last sweep, or the clock went backwards;
      // chunks not accessed for more than 30000 are dropped.
      sweep: {
         start = elapsed < 7500L ? -1 : elapsed == 7500L ? 0 : 1;
         if (strings != null) {
            break sweep;
         }

         if (start <= 0) {
            start = elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1;
            if (strings != null) {
               break sweep;
            }

            if (start >= 0) {
               return;
            }
         }

         this.lastEvictTime = now;
         // start doubles as the first list index the chunk loop visits.
         start = 0;
      }

      for(int i = start; i < this.chunks.size(); ++i) {
         Chunk chunk = (Chunk)this.chunks.get(i);
         long age = now - chunk.lastAccess;
         int keyX;

         remove: {
            keyX = age < 30000L ? -1 : age == 30000L ? 0 : 1;
            if (strings != null) {
               break remove;
            }

            if (keyX <= 0) {
               keyX = age < 0L ? -1 : age == 0L ? 0 : 1;
               if (strings != null) {
                  break remove;
               }

               if (keyX >= 0) {
                  continue;
               }
            }

            // Decrementing i makes the next pass re-check the slot that the following chunk has
            // shifted into.
            this.chunks.remove(i--);
            // keyX is reused to rebuild the same packed key as getChunk, so the map entry is
            // dropped along with the list entry.
            keyX = chunk.chunkX;
         }

         this.chunkMap.remove((long)keyX & 4294967295L | ((long)chunk.chunkZ & 4294967295L) << 32);
         if (strings != null) {
            break;
         }
      }

   }

   public Biome[] getBlocks(int x, int z) {
      return this.getChunk(x, z).blocks;
   }

   public static CloudRenderer getSource(ChunkCache cache) {
      return cache.renderer;
   }
}
