/**
 * Animated texture that picks a frame from a heading. When World2.getTags() is null, render passes
 * the player's position and yaw if a world and player exist; otherwise it calls drawFrame with
 * wander set. Without wander, the target heading points toward the world spawn relative to the
 * player's yaw, or is random when the world is not a surface world. The heading either snaps to
 * the target or eases toward it: the difference is wrapped into [-π, π), clamped to ±1, added ×0.1
 * to the velocity, and damped ×0.8. With 32 frames, heading π maps to index (1+0.5)×32 % 32 = 16.
 * An unchanged index skips the upload. Otherwise the frame goes to GLTextures when GameRules is
 * enabled, or to SoftwareTextures.
 */
public class SpinningSprite extends BaseLayer {

	public double heading;
	public double angularVelocity;
	
	public static String title;
	private static final String label = "".intern();
	
	public SpinningSprite(String title) {
		super(title);
		SpinningSprite.title = title;
	}
	
	@Override
	public void render() {
		String[] ENCObject3 = World2.getTags();
		GameClient context = GameClient.getInstance();
		if (ENCObject3 != null || !(context.getWorld() == null)) {
			if (context.player != null) {
				drawFrame(context.getWorld(), context.player.posX, context.player.posZ, context.player.yaw, false, false);
				if(ENCObject3 == null) return;
			}
		}
		drawFrame(null, 0, 0, 0, true, false);
	}

	public void drawFrame(World2 world, double x, double z, double yaw,
			boolean wander, boolean instantTurn) {
		String[] ENCObject3 = World2.getTags();
		if (frames.isEmpty()) return;
		double targetHeading = 0.0;
		boolean snapHeading;
		if (world == null) {
			snapHeading = instantTurn;
		} else if (ENCObject3 != null) {
			snapHeading = wander;
		} else if (wander) {
			snapHeading = instantTurn;
		} else {
			BlockPos2 pos = world.getSpawnPoint();
			double dx = pos.getX() - x;
			targetHeading = -((yaw % 360.0 - 90.0) * Math.PI / 180.0 - Math.atan2(pos.getZ() - z, dx));
			if (!world.provider.isSurfaceWorld()) {
				targetHeading = Math.random() * Math.PI * 2.0;
			}
			snapHeading = instantTurn;
		}
		if (snapHeading) {
			heading = targetHeading;
		}
		if (!snapHeading || ENCObject3 != null) {
			double dh = targetHeading - heading;
			if (ENCObject3 == null) {
				while (dh < -Math.PI) {
					dh += 2 * Math.PI;
				}
				while (dh >= Math.PI) {
					dh -= 2 * Math.PI;
				}
			}
			// only a difference within [-PI, PI) steers the angular velocity
			if (!(dh < -Math.PI || dh >= Math.PI)) {
				double r = MathHelper.clamp(dh, -1, 1);
				angularVelocity += r * 0.1;
				angularVelocity *= 0.8;
			}
			heading += angularVelocity;
		}
		int index = (int) ((1 + heading / (2 * Math.PI)) * frames.size())
				% frames.size();
		while (index < 0) {
			index = (index + frames.size()) % frames.size();
			if (ENCObject3 != null) return;
		}
		if (ENCObject3 == null) {
			if (index == frameIndex) return;
			frameIndex = index;
			boolean useTexture = GameRules.isEnabled();
			if (useTexture) {
				GLTextures.upload(
						(int[][]) frames.get(frameIndex),
						textureX, textureY, textureWidth, textureHeight,
						false, false);
				return;
			}
		} else if (index != 0) {
			GLTextures.upload(
					(int[][]) frames.get(frameIndex),
					textureX, textureY, textureWidth, textureHeight,
					false, false);
		}
		SoftwareTextures.blit(
				(int[][]) frames.get(frameIndex),
				textureX, textureY, textureWidth, textureHeight,
				false, false);
	}
}
