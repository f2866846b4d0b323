/**
 * Draws a copy of a source entity that slides toward a moving target entity and then removes
 * itself. renderFrame recomputes the drawn position each frame from the step counter, which
 * advanceStep increments until the segment is marked dead.
 */
public class InterpolatingTrailSegment extends Particle2 {
	private final Entity3 fromState;
	private final Entity3 toState;
	private int step;
	private final int totalSteps;
	private final float arcHeight;
	private final RenderManager renderer = GameClient.getInstance()
			.getRenderManager();

	public InterpolatingTrailSegment(World2 world, Entity3 fromState,
			Entity3 toState, float arcHeight) {
		super(world, fromState.posX, fromState.posY, fromState.posZ,
				fromState.motionX, fromState.motionY, fromState.motionZ);
		this.fromState = fromState;
		this.toState = toState;
		this.totalSteps = 3;
		this.arcHeight = arcHeight;
	}

	@Override
	public void renderFrame(BufferBuilder buffer, Entity3 entity,
			float partialTicks, float x, float y, float z, float yaw,
			float pitch) {
		// Elapsed fraction of the three steps, squared so the motion starts slow and speeds up:
		// step 1 with partialTicks 0.5 gives 0.5, which becomes 0.25.
		float progress = (step + partialTicks) / totalSteps;
		progress *= progress;
		double fx = fromState.posX;
		double fy = fromState.posY;
		double fz = fromState.posZ;
		double tx = toState.prevX
				+ (toState.posX - toState.prevX) * partialTicks;
		double ty = toState.prevY
				+ (toState.posY - toState.prevY) * partialTicks + arcHeight;
		double tz = toState.prevZ
				+ (toState.posZ - toState.prevZ) * partialTicks;
		double px = fx + (tx - fx) * progress;
		double py = fy + (ty - fy) * progress;
		double pz = fz + (tz - fz) * progress;
		int blockLight = getLightCoords(partialTicks);
		// Splits the packed light value into its low and high 16-bit halves, which become the two
		// lightmap coordinates.
		int skyLight = blockLight % 65536;
		int torchLight = blockLight / 65536;
		GLState.multiTexCoord(GLState.LIGHTMAP_UNIT, skyLight / 1.0F,
				torchLight / 1.0F);
		GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
		double dx = px - interpPosX;
		double dy = py - interpPosY;
		double dz = pz - interpPosZ;
		renderer.renderParticle(fromState, (float) dx, (float) dy, (float) dz,
				fromState.yaw, partialTicks);
	}

	@Override
	public void advanceStep() {
		String[] names = World2.getNames();
		++step;
		InterpolatingTrailSegment self = this;
		// With null names the segment dies once step reaches totalSteps; otherwise it dies on the
		// first call.
		if (names == null && self.step != totalSteps) {
			return;
		}
		self.setDead();
	}

	@Override
	public int getTotalSteps() {
		return 3;
	}
}
