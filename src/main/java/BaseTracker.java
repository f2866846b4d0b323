/**
 * The player's controller: what the local player does to the world with the attack and use keys.
 * Breaking wears a block down by the player's share of its hardness each tick until it breaks (at
 * once when it has none); using a block runs the block's own use, else the held item's use on the
 * face (placing a block item's block); using in the air runs the item's use; attacking hits an
 * entity with the player's attack damage. The client's play handler is held for when the world is a
 * server's.
 */
public class BaseTracker {

    protected final GameClient client;
    protected final ClientPlayHandler netHandler;
    private BlockPos2 breakingPos;
    private float breakProgress;
    private boolean isHittingBlock;

    public BaseTracker(GameClient client, ClientPlayHandler netHandler) {
        this.client = client;
        this.netHandler = netHandler;
    }

    private static World2 worldOf(Player2 player) {
        return player.world;
    }

    /** How much of the block one tick of hitting breaks: all of it without hardness, none if unbreakable. */
    public static float getBreakSpeed(World2 world, BlockPos2 pos) {
        float hardness = world.getBlockState(pos).getStorage().getBlockHardness(world, pos);
        // Hardness below zero never breaks, zero breaks at once, else 1/(hardness * 30) a tick:
        // hardness 1.5 takes 45 ticks.
        return hardness < 0.0F ? 0.0F : hardness == 0.0F ? 1.0F : 1.0F / hardness / 30.0F;
    }

    /** Starts hitting the block at the position (breaks it at once if it has no hardness). */
    public boolean canStandAt(BlockPos2 pos, Direction3 side) {
        Player2 player = this.client.player;
        World2 world = worldOf(player);
        if (!player.canPlayerEdit(pos, side, null) || world.isAirBlock(pos)) {
            return false;
        }
        // Starting again on the block being hit keeps its progress.
        if (this.isHittingBlock && pos.equals(this.breakingPos)) {
            return true;
        }
        DataContainer state = world.getBlockState(pos);
        // The block's click runs first, then progress starts from zero.
        state.getStorage().onClicked(world, pos, player);
        this.breakingPos = pos;
        this.breakProgress = 0.0F;
        this.isHittingBlock = true;
        // A speed of 1 or more breaks the block on the first hit.
        if (getBreakSpeed(world, pos) >= 1.0F) {
            this.destroyBlock(pos);
        }
        return true;
    }

    /** Keeps hitting the block; it breaks once the progress reaches one. False when not hitting it. */
    public boolean canReach(BlockPos2 pos, Direction3 side) {
        if (!this.isHittingBlock || !pos.equals(this.breakingPos)) {
            // A different block, or none being hit, starts over from zero.
            return this.canStandAt(pos, side);
        }
        World2 world = worldOf(this.client.player);
        this.breakProgress += getBreakSpeed(world, pos);
        if (this.breakProgress >= 1.0F) {
            this.destroyBlock(pos);
        }
        return true;
    }

    /** Breaks the block, dropping its item. */
    public boolean destroyBlock(BlockPos2 pos) {
        // State is cleared before the world call, so a refused break still ends the hitting.
        this.isHittingBlock = false;
        this.breakProgress = 0.0F;
        this.breakingPos = null;
        return worldOf(this.client.player).destroyBlock(pos, this.client.player);
    }

    /** Stops hitting a block. */
    public void resetBlockRemoving() {
        // The position is kept, but the next hit starts over because hitting is off.
        this.isHittingBlock = false;
        this.breakProgress = 0.0F;
    }

    public float getBreakProgress() {
        return this.breakProgress;
    }

    /** Uses the held stack in the air; the stack left is put back in the hand. */
    public boolean canPlaceAt(Player2 player, World2 world, ItemStack stack) {
        if (stack == null) {
            return false;
        }
        int before = stack.stackSize;
        ItemStack result = stack.getItem().onItemRightClick(stack, world, player);
        // The same stack at the same size means the use did nothing.
        if (result == stack && result.stackSize == before) {
            return false;
        }
        // An emptied stack leaves the hand slot empty.
        player.inventory.mainInventory[player.inventory.currentItem] = result.stackSize == 0 ? null : result;
        return true;
    }

    /**
     * Uses the block at the position (its own use first), else the held stack on the face. Tile entities are not
     * saved, so a block that keeps one (furnace, dispenser, sign, beacon) and has none makes it first, as when placed.
     */
    public boolean isPathClear(PathContext player, World2 world, ItemStack stack, BlockPos2 pos, Direction3 side, Vec3 hit) {
        // The hit point relative to the block's corner, 0 to 1 inside it.
        float hitX = (float) (hit.x - pos.getX());
        float hitY = (float) (hit.y - pos.getY());
        float hitZ = (float) (hit.z - pos.getZ());
        DataContainer state = world.getBlockState(pos);
        // The tile entity is made before the block's use, which may read it.
        if (state.getStorage().isContainer && world.getTileEntity(pos) == null) {
            state.getStorage().onBlockAdded(world, pos, state);
        }
        // Sneaking skips the block's use, so the held item is used on the block instead.
        if (!player.isSneaking() && state.getStorage().onUse(world, pos, state, player, side, hitX, hitY, hitZ)) {
            return true;
        }
        // The item needs edit rights at the neighbouring block on the hit face.
        if (stack == null || !player.canPlayerEdit(pos.offset(side), side, stack)) {
            return false;
        }
        boolean used = stack.getItem().onItemUse(stack, player, world, pos, side, hitX, hitY, hitZ);
        // A used-up stack is removed from the hand.
        if (stack.stackSize == 0) {
            player.inventory.mainInventory[player.inventory.currentItem] = null;
        }
        return used;
    }

    /** Uses the entity looked at. */
    public boolean interactWithEntity(Player2 player, Entity3 target) {
        return target.interactFirst(player);
    }

    /** Hits the entity with the player's attack damage. */
    public boolean attackEntity(Player2 player, Entity3 target) {
        player.swingItem();
        return target.attackEntityFrom(DamageSource.causeDamage("player", player),
                (float) player.getAttribute(Attributes.ATTACK_DAMAGE).getValue());
    }
}
