/*
 * Looks in the one-block box in front of the source's facing for entities that pass both
 * predicates built from the stack. If any match, a one-item copy goes into a slot of the first
 * match and the source stack shrinks by one. Otherwise the parent's computeVelocity handles the
 * stack.
 */
import com.google.common.base.Predicates;

import java.util.List;

public final class TargetedMoveHandler extends ParticleEmitter {

    @Override
    public ItemStack computeVelocity(BlockSource source, final ItemStack stack) {
        BlockPos2 pos = source.getBoundingBox().offset(EntityUtil.toFacing(source.getFacing()));
        List<Entity2> list = source.getWorld().getEntitiesWithinAABB(Entity2.class,
                new BoundingBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1),
                Predicates.and(EntityPredicates.isFlagged, new EntityPredicate(stack)));

        if (list.size() > 0) {
            Entity2 entity = list.get(0);
            // Player slots are shifted down by one; for j = 2, a player gets slot 1 and any other
            // entity gets slot 2.
            int i = entity instanceof Player2 ? 1 : 0;
            int j = Mob.fromStack(stack);
            ItemStack clone = stack.copy();
            clone.stackSize = 1;
            entity.setInventorySlot(j - i, clone);

            if (entity instanceof Mob) {
                ((Mob) entity).attackCooldown(j, 2.0F);
            }

            // Only the source stack loses an item, and the entity keeps the separate one-item
            // copy.
            stack.stackSize--;
        } else {
            return super.computeVelocity(source, stack);
        }

        return stack;
    }

}
