/*
 * On right click, traces the player's line of sight up to five blocks. If the trace hits a block
 * and the eye position is not inside an entity, it places a BoatEntity centred on top of that
 * block, turned to a quarter-turn heading taken from the player's yaw. It uses up one item outside
 * creative mode and records a use statistic.
 */
import java.util.List;

public class PlacementItem extends BlockType2 {
	public PlacementItem() {
		this.maxStackSize = 1;
		this.setCreativeTab(CreativeTabs.placementTab);
	}
	
	@Override
	public ItemStack onItemRightClick(ItemStack stack, World2 world, Player2 playerIn) {
		// With f at 1.0 each prev + (cur - prev) * f interpolation reduces to the current rotation
		// and position; the eye height is added so the trace starts at eye level.
		float f = 1.0F;
		float f1 = playerIn.prevRotationPitch + (playerIn.rotationPitch - playerIn.prevRotationPitch) * f;
		float f2 = playerIn.prevRotationYaw + (playerIn.yaw - playerIn.prevRotationYaw) * f;
		double d0 = playerIn.prevX + (playerIn.posX - playerIn.prevX) * f;
		double d1 = playerIn.prevY + (playerIn.posY - playerIn.prevY) * f + playerIn.getEyeHeight();
		double d2 = playerIn.prevZ + (playerIn.posZ - playerIn.prevZ) * f;
		Vec3 vec3 = new Vec3(d0, d1, d2);
		// Yaw and pitch are turned into radians (0.017453292 is pi/180), giving a unit look vector
		// (f7, f6, f8) that is scaled by d3 to the five-block trace end.
		float f3 = MathHelper.cos(-f2 * 0.017453292F - (float) Math.PI);
		float f4 = MathHelper.sin(-f2 * 0.017453292F - (float) Math.PI);
		float f5 = -MathHelper.cos(-f1 * 0.017453292F);
		float f6 = MathHelper.sin(-f1 * 0.017453292F);
		float f7 = f4 * f5;
		float f8 = f3 * f5;
		double d3 = 5.0D;
		HitResult hitResult = world.rayTraceBlocks(vec3, vec3.addVector((double) f7 * d3, (double) f6 * d3, (double) f8 * d3), true, false, false);

		if (hitResult != null) {
			Vec3 vec31 = playerIn.getLook(f);
			boolean flag = false;
			float f9 = 1.0F;
			List<Entity3> list = world.getEntitiesExcluding(playerIn, playerIn.getBoundingBox().addCoord(vec31.x * d3, vec31.y * d3, vec31.z * d3).expand((double) f9, (double) f9, (double) f9));

			for (Entity3 entity : list) {
				if (entity.canBeCollidedWith()) {
					float f10 = entity.getCollisionBorderSize();
					BoundingBox axisalignedbb = entity.getBoundingBox().expand((double) f10, (double) f10, (double) f10);

					// Only the eye position vec3 is tested against each collidable entity's box
					// grown by its collision border; any match sets flag and the click does
					// nothing.
					if (axisalignedbb.contains(vec3)) {
						flag = true;
					}
				}
			}

			if (flag) return stack;
			if (hitResult.type != RegionType.BLOCK) return stack;
			BlockPos2 blockPos = hitResult.getBlockPos();

			// On a surface layer block the target drops one block, so the entity rests where the
			// layer sits rather than on top of it.
			if (world.getBlockState(blockPos).getStorage() == Blocks.surfaceLayer) {
				blockPos = blockPos.down();
			}
			
			// The entity sits at the block's horizontal centre, one unit above its base. Yaw
			// example: 100 gives 100*4/360 = 1.11, plus 0.5 floors to 1, &3 = 1, minus 1 = 0, so
			// yaw 0; 270 gives floor(3.5) = 3, minus 1 = 2, so yaw 180.
			BoatEntity entityplaced = new BoatEntity(world, blockPos.getX() + 0.5F, blockPos.getY() + 1.0F, blockPos.getZ() + 0.5F);
			// Snap the yaw to a multiple of 90 degrees
			entityplaced.yaw = ((MathHelper.floor((double) (playerIn.yaw * 4.0F / 360.0F) + 0.5D) & 3) - 1) * 90;
		    // The box is shrunk by 0.1 on each side so blocks that only touch the entity do not
		    // count as a collision.
		    if(!world.getCollisionBoxes(entityplaced, entityplaced.getBoundingBox().expand(-0.1, -0.1, -0.1)).isEmpty()) return stack;
		    // Only the non-remote world spawns the entity, while the stack decrement and stat
		    // trigger run on both sides.
		    if (!world.isRemote) world.spawnEntity(entityplaced);
			if (!playerIn.abilities.creativeMode) --stack.stackSize;
			playerIn.triggerStat(CommandRegistry.itemUseStats[BlockType2.getItemId(this)]);
		}
		return stack;
	}
}
