/**
 * The item of a block: using it on a block face places its block next to that face.
 */
public class BlockItem extends BlockType2 {

    protected final BlockState2 block;

    public BlockItem(BlockState2 block) {
        this.block = block;
    }

    public BlockState2 getBlock() {
        return this.block;
    }

    @Override
    public String getUnlocalizedName() {
        return this.block.getTranslationKey();
    }

    @Override
    public CreativeTabs getCreativeTab() {
        return this.block.getCreativeTab();
    }

    /** Using it on a block face places the block there (reached through the item's use chain). */
    @Override
    public boolean tryAttach(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 side, float hitX,
            float hitY, float hitZ) {
        // A replaceable block at the clicked position is placed over; otherwise the block goes
        // into the neighbouring cell on the clicked side.
        if (!world.getBlockState(pos).getStorage().isReplaceable(world, pos)) {
            pos = pos.offset(side);
        }
        // An empty stack places nothing.
        if (stack.stackSize == 0 || !world.canPlaceBlock(this.block, pos, false, side, null, stack)) {
            return false;
        }
        int meta = this.getMetadata(stack.getMetadata());
        DataContainer state = this.block.getPlacementState(world, pos, side, hitX, hitY, hitZ, meta, player);
        // Only a successful set runs onPlaced and takes an item, and creative players keep theirs.
        if (world.setBlockState(pos, state, 3)) {
            this.block.onPlaced(world, pos, state, player, stack);
            if (!player.abilities.creativeMode) {
                --stack.stackSize;
            }
        }
        // Once the checks pass, this is true even if the set failed.
        return true;
    }

    /** Whether the block may be set against the side of the block at the position. */
    public boolean canPlaceOnSide(World2 world, BlockPos2 pos, Direction3 side, Player2 player, ItemStack stack) {
        // The cell is chosen by the same rule as in tryAttach.
        BlockPos2 at = world.getBlockState(pos).getStorage().isReplaceable(world, pos) ? pos : pos.offset(side);
        return this.block.canPlaceAt(world, at);
    }

    /** The block metadata a stack's damage places (the slab item's is the damage; plain blocks' 0). */
    @Override
    public int getRawIndex(int damage) {
        // Overrides belong in damageToMeta, since this only forwards to it.
        return this.damageToMeta(damage);
    }

    public int damageToMeta(int damage) {
        return super.getRawIndex(damage);
    }

    /** The name key of a stack (the slab item's names its variant). */
    @Override
    public String describe(ItemStack stack) {
        // Overrides belong in getDescription, since this only forwards to it.
        return this.getDescription(stack);
    }

    public String getDescription(ItemStack stack) {
        return super.describe(stack);
    }

    /** Places the stack's block at the position for a player (the block-place action's step). */
    public static boolean onPlace(World2 world, Player2 player, BlockPos2 pos, ItemStack stack) {
        BlockType2 item = stack.getItem();
        if (!(item instanceof BlockItem)) {
            return false;
        }
        BlockState2 block = ((BlockItem) item).block;
        // No placement check is made here and the stack is never reduced.
        return world.setBlockState(pos, block.getStateFromMeta(item.getMetadata(stack.getMetadata())), 3);
    }

    /**
     * Loads the block-entity data the stack carries (its "BlockEntityTag") into the tile entity at
     * the position; true when that changed the tile entity's data.
     */
    public static boolean applyStackData(World2 world, Player2 player, BlockPos2 pos, ItemStack stack) {
        // Only a compound tag under "BlockEntityTag" is applied.
        if (!stack.hasTagCompound() || !(stack.getTagCompound().get("BlockEntityTag") instanceof Collidable)) {
            return false;
        }
        TileEntity tile = world.getTileEntity(pos);
        if (tile == null) {
            return false;
        }
        Collidable data = new Collidable();
        tile.writeToNBT(data);
        // The snapshot is taken before the merge so that a change can be detected.
        JsonElement2 before = data.copy();
        Collidable carried = (Collidable) stack.getTagCompound().get("BlockEntityTag");
        for (String key : carried.getKeySet()) {
            // A carried key replaces the tile's key of the same name, and the tile's other keys
            // stay.
            data.add(key, carried.get(key).copy());
        }
        // When nothing changed, the tile is neither reloaded nor marked dirty.
        if (data.equals(before)) {
            return false;
        }
        tile.readFromNBT(data);
        tile.markDirty();
        return true;
    }
}
