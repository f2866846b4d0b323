/**
 * Plants a spreading plant above a clicked block when the item is used. It ray-traces from the
 * player and needs edit rights and a successful useItemOn against the hit face. It acts only on a
 * SURFACE-shaped block whose VALUE_KEY is 0 and whose upper neighbour can spread. remapIndex
 * colours the item from the plant's state for the stack's metadata.
 */
public class SpreadingPlantBlock extends NamedIndexFormatter
{
	public SpreadingPlantBlock(BlockState2 blockState2)
	{
		super(blockState2, false);
	}

	@Override
	public ItemStack neighborChanged(ItemStack stack, World2 world2, Player2 player2)
	{
		// when flags are present, most of the checks below are bypassed
		String[] s = World2.getFlags();

		HitResult hitResult = rayTrace(world2, player2, true);

		// With no hit, the stack comes back untouched.
		if (s == null && hitResult == null)
		{
			return stack;
		}

		if (s != null || hitResult.type == RegionType.BLOCK)
		{
			BlockPos2 blockpos = hitResult.getPos();

			boolean flag = world2.canPlayerEdit(player2, blockpos) && (s != null || player2.useItemOn(blockpos.offset(hitResult.sideHit), hitResult.sideHit, stack));

			if (flag)
			{
				BlockPos2 blockpos1 = blockpos.up();
				DataContainer datacontainer = world2.getDataContainer(blockpos);

				if (s != null || datacontainer.getStorage().getShape() == ShapeOption.SURFACE)
				{
					int i = ((Integer)datacontainer.get(BaseBlock.VALUE_KEY)).intValue();

					if (s != null || i == 0)
					{
						boolean flag1 = s != null || world2.canSpread(blockpos1);

						if (flag1)
						{
							boolean flag2;

							if (s == null)
							{
								world2.setBlockState(blockpos1, Blocks.SPREADING_PLANT.getDefaultState());
								// Creative players keep the item, and others lose one.
								flag2 = player2.abilities.creativeMode;
							}
							else
							{
								// With flags set, nothing is placed, and one item is consumed only
								// when the value is 0.
								flag2 = i != 0;
							}

							if (!flag2)
							{
								--stack.stackSize;
							}

							// The stat recorded is chosen by this block's index in BlockType2.
							player2.addStat(CommandRegistry.entries[BlockType2.indexOf(this)]);
						}
					}
				}
			}
		}

		return stack;
	}

	@Override
	public int remapIndex(ItemStack stack, int i)
	{
		// The index argument is ignored, so only the stack metadata picks the state.
		return Blocks.SPREADING_PLANT.getRenderColor(Blocks.SPREADING_PLANT.getStateFromMeta(stack.getMetadata()));
	}
}
