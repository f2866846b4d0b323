import java.util.HashMap;
import java.util.Map;

/** Draws a spawner's mob small inside the spawner's block, turning as the world's time runs. */
public final class MobSpawnerRenderer {
    /** One mob of each name shown, made the first time it is. */
    private static final Map<String, Entity3> SHOWN = new HashMap<>();

    private MobSpawnerRenderer() {
    }

    /** Draws the mob at the block the matrix stands at; (x, y, z), the spawner's place, is where it takes its light. */
    public static void renderSpawnedEntity(TileEntityMobSpawner spawner, double x, double y, double z, float partialTicks) {
        GameClient client = GameClient.getInstance();
        World2 world = client == null ? null : client.getWorld();
        if (world == null) {
            return;
        }
        // computeIfAbsent stores no null, so a name that makes no mob is tried again on every
        // draw.
        Entity3 mob = SHOWN.computeIfAbsent(spawner.getEntityName(), name -> EntityTypes.createEntityByName(name, world));
        if (mob == null) {
            return;
        }
        // One mob per name is shared, so it is pointed at the current world each time.
        mob.world = world;
        mob.setPosition(x, y, z);
        // The larger of width and height fills 0.4375 of a block. A 1.8-tall mob is drawn at about
        // 0.243.
        float scale = 0.4375F / Math.max(mob.width, mob.height);
        GlStateManager.pushMatrix();
        // Moves from the block's corner to its middle, 0.4 up.
        GlStateManager.translate(0.5F, 0.4F, 0.5F);
        // 10 degrees per tick, so one full turn every 36 ticks.
        GlStateManager.rotate((world.getTotalWorldTime() + partialTicks) * 10.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.scale(scale, scale, scale);
        client.getRenderManager().renderEntity(mob, 0.0, 0.0, 0.0, 0.0F, partialTicks);
        // Pairs with pushMatrix so the caller's matrix is left as it was.
        GlStateManager.popMatrix();
    }
}
