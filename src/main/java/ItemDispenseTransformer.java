/**
 * Routes a dispensed item by its metadata. Splash potions are thrown as an ItemContext projectile
 * built from the stack's copy, at half speed and 1.25 times inaccuracy. Every other item goes
 * through a plain ParticleEmitter.
 */
public final class ItemDispenseTransformer implements PacketTransformer {

	private final ParticleEmitter fallbackEmitter;

	public ItemDispenseTransformer() {
		fallbackEmitter = new ParticleEmitter();
	}

	@Override
	public ItemStack transform(final BlockSource source, final ItemStack packet) {
		if (PotionItem.isSplash(packet.getMetadata())) {
			// A new anonymous behavior is built on each splash dispense so that createProjectile
			// can capture this packet.
			final AbstractProjectileDispenseBehavior burstDispense =
				new AbstractProjectileDispenseBehavior() {
				
				@Override
				public SoundEmitter createProjectile(final World2 world,
				final Dimensions position)
				{
					return new ItemContext(world, position.getX(), position.getY(),
						position.getZ(), packet.copy());
				}

				@Override
				public float getProjectileSpeed() {
					return super.getProjectileSpeed() * 0.5f;
				}

				@Override
				public float getProjectileInaccuracy() {
					return super.getProjectileInaccuracy() * 1.25f;
				}
			};
			return burstDispense.transform(source, packet);
		}
		return fallbackEmitter.transform(source, packet);
	}
}
