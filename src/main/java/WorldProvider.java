/**
 * Base class for a dimension. setWorld binds a World2, caches its dimension type and generator
 * options, then builds the biome source and the 16-entry light brightness table, so it must run
 * before createChunkGenerator or getLogicalHeight. Many methods branch on World2.getFlags, taking
 * one path when it returns null and another otherwise. Sky, sun and fog values are derived from a
 * time fraction or angle. Subclasses supply the dimension name and suffix, and createProvider
 * picks a subclass by id.
 */
public abstract class WorldProvider {

	/**
	 * Eight values that fall from 1 to 0 at index 4 and then rise back to 0.75.
	 */
	public static final float[] brightnessRamp = new float[] {1F, 0.75F, 0.5F, 0.25F, 0F,
			0.25F, 0.5F, 0.75F};
	public World2 world;
	private DimensionType dimensionType;
	private String generatorOptions;
	public CloudRenderer biomeSource;
	public boolean hot;
	public boolean noSky;
	/**
	 * One entry per light level from 0 to 15, filled by calculateLightBrightnessTable.
	 */
	public final float[] lightBrightnessTable;
	public int dimensionId;
	/**
	 * RGBA buffer that calcSunriseColor overwrites and returns on each call, so an earlier result
	 * held by a caller changes with the next call.
	 */
	private final float[] sunriseColors;

	public WorldProvider() {
		lightBrightnessTable = new float[16];
		sunriseColors = new float[4];
	}

	/**
	 * world must be assigned first, because initBiomeSource reads this.world. The cached
	 * dimensionType and generatorOptions are read later by createChunkGenerator and
	 * getLogicalHeight.
	 */
	public final void setWorld(World2 newWorld) {
		world = newWorld;
		dimensionType = newWorld.getInfo().getDimensionType();
		generatorOptions = newWorld.getInfo().getGeneratorOptions();
		initBiomeSource();
		calculateLightBrightnessTable();
	}

	/**
	 * Sets each level to (1-r)/(3r+1) with r = 1 - level/15. Level 0 gives 0, level 5 gives r =
	 * 2/3 and about 0.111, and level 15 gives 1. When getFlags is non-null, the loop stops after
	 * filling level 0.
	 */
	public void calculateLightBrightnessTable() {
		float minBrightness = 0F;
		int level = 0;
		String[] flags = World2.getFlags();
		while (level <= 15) {
			float ratio = 1F - level / 15F;
			lightBrightnessTable[level] = (1F - ratio) / (ratio * 3F + 1F) * (1F - minBrightness) + minBrightness;
			level++;
			if (flags != null)
				break;
		}
	}

	/**
	 * Reads the dimension type from the world info directly, not from the cached field. When
	 * getFlags returns null, RAIN and EMPTY get a ConstantBiomeSource and every other type a
	 * CloudRenderer.
	 */
	public void initBiomeSource() {
		String[] strings = World2.getFlags();
		DimensionType type = this.world.getInfo().getDimensionType();
		if (strings != null) {
			if (type == DimensionType.RAIN) {
				this.biomeSource = new ConstantBiomeSource(Biome.DEFAULT, 0.0F);
			}
			this.biomeSource = new CloudRenderer(this.world);
		} else {
			// The biome is read from the generator options, and Biome.FALLBACK is
			// used when that id is unknown.
			if (type == DimensionType.RAIN) {
				ResourceReader resourceReader = ResourceReader.read(this.world.getInfo().getGeneratorOptions());
				this.biomeSource = new ConstantBiomeSource(Biome.getOrDefault(resourceReader.getBiomeId(), Biome.FALLBACK), 0.5F);
				return;
			}
			if (type == DimensionType.EMPTY) {
				this.biomeSource = new ConstantBiomeSource(Biome.DEFAULT, 0.0F);
				return;
			}
			this.biomeSource = new CloudRenderer(this.world);
		}
	}

	/**
	 * Uses the dimensionType and generatorOptions that setWorld cached, so setWorld must run
	 * first.
	 */
	public WorldAccess createChunkGenerator() {
		String[] strings = World2.getFlags();
		DimensionType type = this.dimensionType;
		// RAIN and EMPTY get their own generators only when getFlags returns null. Every other case
		// gets a ClearWeatherRenderer.
		if (strings == null) {
			if (type == DimensionType.RAIN) {
				return new RainRenderer(this.world, this.world.getSeed(),
					this.world.getInfo().getGeneratorFlag(), this.generatorOptions);
			}
			if (type == DimensionType.EMPTY) {
				return new EmptyWeatherRenderer(this.world);
			}
		}
		ClearWeatherRenderer clearWeatherRenderer;
		if (type == DimensionType.CLEAR) {
			clearWeatherRenderer = new ClearWeatherRenderer(this.world, this.world.getSeed(), this.world.getInfo().getGeneratorFlag(), this.generatorOptions);
		} else {
			clearWeatherRenderer = new ClearWeatherRenderer(this.world, this.world.getSeed(), this.world.getInfo().getGeneratorFlag(), this.generatorOptions);
		}
		return clearWeatherRenderer;
	}

	/**
	 * Only the block at height 0 of column (x, z) is checked against Blocks.GROUND.
	 */
	public boolean isChunkLoaded(int x, int z) {
		return this.world.getGroundBlock(new BlockPos2(x, 0, z)) == Blocks.GROUND;
	}

	/**
	 * Takes the time of day as a fraction of a 24000-tick day, shifted back by a quarter, then
	 * eases it with 1 - (cos(fπ)+1)/2. Tick 6000 gives f = 0 and angle 0, and tick 18000 gives f =
	 * 0.5 and angle 0.5.
	 */
	public float getCelestialAngle(long timeTicks, float partialTicks) {
		int dayTicks = (int)(timeTicks % 24000L);
		String[] strings = World2.getFlags();
		float dayFraction = (dayTicks + partialTicks) / 24000F - 0.25F;
		if (strings != null) {
			if (dayFraction > 0F) {
				dayFraction--;
			}
			float angle = 1.0F - (float)((Math.cos(dayFraction * Math.PI) + 1.0D) / 2D);
			return angle + (angle - angle) / 3F;
		} else {
			if (dayFraction < 0F) {
				dayFraction++;
			}
			if (dayFraction > 1F) {
				dayFraction--;
			}
			float angle = dayFraction;
			angle = 1.0F - (float)((Math.cos(angle * Math.PI) + 1.0D) / 2D);
			angle = (angle + (angle - angle) / 3F);
			return angle;
		}
	}

	public int getMoonPhase(long timeTicks) {
		// Adds 8 before the last modulo so that negative day counts still land in 0..7. timeTicks
		// -24000 gives day -1, then -1 % 8 = -1, then (−1+8) % 8 = 7.
		return (int)((timeTicks / 24000L % 8L + 8L) % 8L);
	}

	public boolean isSurfaceWorld() {
		return true;
	}

	/**
	 * Returns null outside the twilight band measured on cos(2π·ix). With null flags the band is
	 * -0.4..0.4; with flags, any angle above -0.4 gives null.
	 */
	public float[] calcSunriseColor(float ix, float iy) {
		String[] strings = World2.getFlags();
		float angle = MathHelper.cos(ix * (float) Math.PI * 2.0F) - 0.0F;
		if (strings != null) {
			if (angle > 0.0F - 0.4F)
				return null;
		}
		else {
			// also rejects NaN
			if (!(angle >= 0.0F - 0.4F))
				return null;
			if (angle > 0.0F + 0.4F)
				return null;
		}
		// Maps angle -0.4..0.4 onto 0..1. For example, angle 0 gives progress=0.5, RGB (0.85, 0.375,
		// 0.2) and alpha 1.
		float progress = (angle - (-0.0F)) / 0.4F * 0.5F + 0.5F;
		// Alpha is 1 at progress 0.5 and falls to 0.01 squared, 0.0001, at progress 0 or 1.
		float alpha = 1.0F - (1.0F - MathHelper.sin(progress * (float) Math.PI)) * 0.99F;
		alpha *= alpha;
		sunriseColors[0] = progress * 0.3F + 0.7F;
		sunriseColors[1] = progress * progress * 0.7F + 0.2F;
		sunriseColors[2] = progress * progress * 0.0F + 0.2F;
		sunriseColors[3] = alpha;
		return sunriseColors;
	}

	public Vec3 getFogColor(float angle, float partialTicks) {
		// brightness is cos(2π·angle)·2 + 0.5, clamped to 0..1. Angle 0 gives 2.5, clamped to 1,
		// so the full base colour comes back. At brightness 0 the channels keep 6%, 6% and 9% of
		// their base.
		float brightness = MathHelper.clamp(MathHelper.cos(angle * (float) Math.PI * 2.0F) * 2.0F + 0.5F, 0.0F, 1.0F);
		return new Vec3(0.7529412F * (brightness * 0.94F + 0.06F),
				0.84705883F * (brightness * 0.94F + 0.06F), 1.0F * (brightness * 0.91F + 0.09F));
	}

	public boolean hasVisibleSun() {
		return true;
	}

	/**
	 * With non-null flags only id 1 yields a provider, an EndProvider, and every other id yields
	 * null.
	 */
	public static WorldProvider createProvider(int id) {
		WorldProvider worldProvider;
		String[] flags = World2.getFlags();
		// Without flags, id -1 gives the Nether, 0 the Overworld and 1 the End. Any other id
		// returns null, which callers must handle.
		if (flags != null
			|| id != -1) {
			if (flags == null && id == 0) {
				worldProvider = new OverworldProvider();
			} else {
				if (id == 1) {
					worldProvider = new EndProvider();
				} else {
					worldProvider = null;
				}
			}
		} else {
			worldProvider = new NetherProvider();
		}
		return worldProvider;
	}

	public float getCloudHeight() {
		return 128F;
	}

	public boolean isSkyColored() {
		return true;
	}

	public BlockPos2 getSpawnPosition() {
		return null;
	}

	/**
	 * Without flags, a RAIN dimension reports 4. Any other case reports sea level plus one, so sea
	 * level 63 gives 64.
	 */
	public int getLogicalHeight() {
		String[] strings = World2.getFlags();
		if (strings == null)
			while (true) {
				if (this.dimensionType == DimensionType.RAIN) {
					return 4;
				}
				break;
			}
		return this.world.getSeaLevel() + 1;
	}

	/**
	 * Reads the cached dimensionType. Before setWorld runs it is null, so the factor is 0.03125.
	 */
	public double getLightLevelFactor() {
		double factor;
		if (this.dimensionType == DimensionType.RAIN) {
			factor = 1.0D;
		} else {
			factor = 0.03125D;
		}
		return factor;
	}

	public boolean canRespawnAt(int x, int z) {
		return false;
	}

	public abstract String getDimensionName();

	public abstract String getDimensionSuffix();

	public CloudRenderer getBiomeSource() {
		return this.biomeSource;
	}

	/** Whether the dimension is hot (the Nether: water dries up, lava runs further). */
	public boolean isHot() {
		return this.hot;
	}

	public boolean isSkyLightEnabled() {
		return this.hot;
	}

	public boolean hasFogEffect() {
		return this.noSky;
	}

	public float[] getLightBrightnessTable() {
		return this.lightBrightnessTable;
	}

	public int getCloudIndex() {
		return this.dimensionId;
	}

	/** Whether the dimension has no sky light. */
	public boolean hasNoSky() {
		return this.hasFogEffect();
	}

	/**
	 * Delegates to getCloudIndex, so a subclass that overrides getCloudIndex changes this value
	 * too.
	 */
	public int getDimensionId() {
		return this.getCloudIndex();
	}

	public WorldBorder createWorldBorder() {
		return new WorldBorder();
	}
}
