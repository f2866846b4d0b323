/**
 * A biome whose constructor first empties all four spawn lists inherited from Biome. It then adds
 * three monster entries, with second arguments 50, 100 and 1, and 4, 4 for each.
 */
public class EntityRegistry2 extends Biome {
	public EntityRegistry2(int id) {
		super(id);

		monsterSpawns.clear();
		creatureSpawns.clear();
		waterCreatureSpawns.clear();
		caveCreatureSpawns.clear();

		monsterSpawns.add(new Biome.BiomeEntry(FlyingEntity2.class, 50, 4, 4));
		monsterSpawns.add(new Biome.BiomeEntry(PigZombieEntity.class, 100, 4, 4));
		monsterSpawns.add(new Biome.BiomeEntry(MagmaCubeEntity.class, 1, 4, 4));
	}
}
