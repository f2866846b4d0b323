import java.util.List;

/**
 * Ties the mobs leashed to a player to a knot on a fence
 */
public class ProximityRule extends BlockType2 {

	public ProximityRule() {
		setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
	}
	
	@Override
	public boolean onItemUse(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 side, float hitX, float hitY, float hitZ) {
		// If the item is being used on a BlockType of type fence
		if (world.getBlockState(pos).getBlock() instanceof FenceBlock) {
			// If the world is not remote
			if (!world.isRemote) {
				// Check for nearby entities
				checkNearbyEntities(player, world, pos);
			}
			// This returns true on both sides, but leashes change only on the server.
			return true;
		}
		return false;
	}
	
	/**
	 * Reattaches every mob leashed to this player and returns whether any was tied. A knot is
	 * spawned only when at least one mob matches.
	 */
	public static boolean checkNearbyEntities(final Player2 player, final World2 world, final BlockPos2 pos) {
		// Find an existing knot at the position
		HangingKnotEntity hangingknotentity = HangingKnotEntity.findAtPosition(world, pos);
		// Whether any mob was tied to the knot
		boolean knotExistsAtPos = false;
		// Define the range to search
		double maxDistance = 7.0D;
		// Get all of the entities in the world that are Mobs within the range provided
		List<Mob> list = world.getEntitiesWithinAABB(Mob.class, new BoundingBox((double)pos.getX() - maxDistance, (double)pos.getY() - maxDistance, (double)pos.getZ() - maxDistance, (double)pos.getX() + maxDistance, (double)pos.getY() + maxDistance, (double)pos.getZ() + maxDistance));
		
		// For all the mobs in the list
		for(Mob entityliving : list) {
			// If the mob is currently attached to the player
			if (entityliving.isLeashed() && entityliving.getLeashHolder() == player) {
				// If there is no hanging knot
				if (hangingknotentity == null) {
					// Create a new one
					hangingknotentity = HangingKnotEntity.createAndSpawn(world, pos);
				}
				// Leash the mob to the knot
				entityliving.setLeashHolder(hangingknotentity, true);
				// A mob was tied to the knot
				knotExistsAtPos = true;
			}
		}

		return knotExistsAtPos;
	}
}
