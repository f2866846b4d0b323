/**
 * Makes an item that places a block with a variant and a HALF property. When placed against a
 * block of the same material and variant, it replaces that block with the controller block's
 * default state, carrying the same variant. Otherwise ordinary block-item placement runs.
 * tryAttach tries the clicked block first, then the neighbour beside the clicked face through
 * tryPushEntity. canPlaceOnSide applies the same matching rules when placement is only being
 * checked.
 */
public class ThrowableRuleHandler extends BlockItem {

    private final BlockType material;
    private final BlockType controller;

    public ThrowableRuleHandler(BlockState2 state, BlockType material, BlockType controller) {
        super(state);
        this.material = material;
        this.controller = controller;
        // damageToMeta returns the damage unchanged, so the stack's damage value serves as the
        // block metadata that picks the variant.
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int damageToMeta(int damage) {
        return damage;
    }

    @Override
    public String getDescription(ItemStack stack) {
        // The stack's metadata picks the variant name shown for the item.
        return material.getVariantName(stack.getMetadata());
    }

    @Override
    public boolean tryAttach(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 dir, float vx, float vy, float vz) {
        // An empty stack never places anything.
        if (stack.stackSize == 0) {
            return false;
        }
        if (!player.canEdit(pos.offset(dir), dir, stack)) {
            return false;
        }
        Object val = material.getVariant(stack);

        DataContainer current = world.getState(pos);
        if (current.getStorage() == material) {
            Describable prop = material.getVariantProperty();
            Comparable currVal = current.get(prop);
            BlockType.BlockProperty part = (BlockType.BlockProperty) current.get(BlockType.HALF);
            // Only the face pointing into the missing half counts: the top face of a BOTTOM half,
            // or the bottom face of a TOP half.
            if ((dir == Direction3.UP && part == BlockType.BlockProperty.BOTTOM) || (dir == Direction3.DOWN && part == BlockType.BlockProperty.TOP)) {
                // Variants are compared by reference, so both must be the same value object.
                if (currVal == val) {
                    DataContainer newState = controller.getDefaultState().withProperty(prop, currVal);
                    // The action is consumed even if the combined state cannot be placed
                    if (world.isAreaClear(controller.getCollisionBox(world, pos, newState)) && world.setState(pos, newState, 3)) {
                        // Volume averages the controller's volume with 1 (0.6 gives 0.8), and
                        // pitch is scaled to 80 percent.
                        world.playSound(pos.getX() + 0.5f, pos.getY() + 0.5f, pos.getZ() + 0.5f, this.controller.soundType.getPlaceSound(), (this.controller.soundType.getVolume() + 1.0f) / 2.0f, this.controller.soundType.getPitch() * 0.8f);
                        --stack.stackSize;
                    }
                    return true;
                }
            }
        }

        // The block beside the clicked face is tried next; normal item placement runs only when
        // that block does not match either.
        return this.tryPushEntity(stack, world, pos.offset(dir), val) ? true : super.tryAttach(stack, player, world, pos, dir, vx, vy, vz);
    }

    @Override
    public boolean canPlaceOnSide(World2 world, BlockPos2 pos, Direction3 dir, Player2 entity, ItemStack stack) {
        BlockPos2 basePos = pos;
        Describable prop = material.getVariantProperty();
        Object val = material.getVariant(stack);
        DataContainer current = world.getState(pos);
        if (current.getStorage() == material) {
            // An UP click here accepts any HALF value other than TOP, while a DOWN click accepts
            // only TOP.
            if (((dir == Direction3.UP && current.get(BlockType.HALF) != BlockType.BlockProperty.TOP) || (dir == Direction3.DOWN && current.get(BlockType.HALF) == BlockType.BlockProperty.TOP)) && val == current.get(prop)) {
                return true;
            }
        }
        DataContainer adjacent = world.getState(pos.offset(dir));

        // A neighbour of the same material and variant also allows placement, matching the
        // fallback in tryAttach.
        if (adjacent.getStorage() == this.material && val == adjacent.get(prop)) {
            return true;
        }

        return super.canPlaceOnSide(world, basePos, dir, entity, stack);
    }

    private boolean tryPushEntity(ItemStack stack, World2 world, BlockPos2 pos, Object val) {
        DataContainer current = world.getState(pos);
        if (current.getStorage() != material) {
            return false;
        }
        if (current.get(material.getVariantProperty()) == val) {
            DataContainer newState = controller.getDefaultState().withProperty(material.getVariantProperty(), current.get(material.getVariantProperty()));
            // A blocked area or a refused state change still returns true, so the caller skips
            // normal placement and the stack keeps its item.
            if (!world.isAreaClear(controller.getCollisionBox(world, pos, newState)) || !world.setState(pos, newState, 3)) {
                return true;
            }
            world.playSound(pos.getX() + 0.5f, pos.getY() + 0.5f, pos.getZ() + 0.5f, this.controller.soundType.getPlaceSound(), (this.controller.soundType.getVolume() + 1.0f) / 2.0f, this.controller.soundType.getPitch() * 0.8f);
            --stack.stackSize;
            return true;
        }
        return false;
    }
}
