/**
 * Creates chunks by handing the server, level, origin and LOD to a new ChunkRender.
 */
public class DefaultComponentFactory implements GeneratorFactory {
	@Override
	public ChunkRender createChunk(World2 server, World3 level, BlockPos2 origin, int LOD) {
		return new ChunkRender(server, level, origin, LOD);
	}
}
