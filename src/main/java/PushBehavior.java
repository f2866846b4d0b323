/**
 * An item that spawns an entity of its stored creature type on connectable track blocks, both when
 * a player uses it and when a block source dispenses it. Player use checks the clicked block,
 * lifts the spawn half a block on ascending shapes and consumes one item. The static listener,
 * registered with the bus by the constructor, does the same from the source's facing: it inspects
 * the block in front or the one below it and otherwise hands off to a plain emitter. getContainer
 * exposes the stored type to that listener.
 */
public class PushBehavior extends BlockType2 {
   private final Entity6.CreatureType container;
   private static final PacketTransformer listener;

   public PushBehavior(Entity6.CreatureType container) {
      super();
      this.maxStackSize = 1;
      this.container = container;
      this.setCreativeTab(CreativeTabs.MISC);
      // Each instance registers with the shared static listener, which the static block creates
      // before any constructor runs.
      EntityUtil.bus.register(this, listener);
   }

   @Override
   public boolean onItemUse(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 side, float hitX, float hitY, float hitZ) {
      DataContainer state = world.getState(pos);
      if (!AbstractConnectableBlock.isConnectableState(state)) {
         return false;
      } else {
         // Only the non-remote side spawns the entity, but the stack shrinks on both sides.
         if(!world.isRemote) {
            TrackBlock$Shape value;
            // Blocks that are connectable but not AbstractConnectableBlock count as NORTH_SOUTH, which gives the lower
            // height.
            if(state.getStorage() instanceof AbstractConnectableBlock) {
               value = (TrackBlock$Shape)state.get(((AbstractConnectableBlock)state.getStorage()).getPropertyKey());
            } else {
               value = TrackBlock$Shape.NORTH_SOUTH;
            }

            double posYO = 0.0D;
            if(value.isAscending()) {
               posYO += 0.5;
            }

            // The spawn is centred on the block, 0.0625 above its floor, or 0.5625 above it on an
            // ascending shape.
            Entity6 entity = Entity6.create(world, (double)pos.getX() + 0.5D, (double)pos.getY() + 0.0625D + posYO, (double)pos.getZ() + 0.5D, this.container);
            if(stack.hasDisplayName()) {
               entity.setCustomName(stack.getDisplayName());
            }

            world.spawnEntity(entity);
         }

         --stack.stackSize;
         return true;
      }
   }

   public static Entity6.CreatureType getContainer(PushBehavior item) {
      return item.container;
   }

   static {
      listener = new ParticleEmitter() {
         private final PacketTransformer delegate = new ParticleEmitter();

         @Override
         public ItemStack computeVelocity(BlockSource src, ItemStack output) {
            Direction3 token = EntityUtil.toDirection(src.getFacing());
            World2 id = src.getWorld();
            // The spawn point is 1.125 blocks out along the facing horizontally, with Y at the
            // floor of the source's Y plus the vertical offset.
            double pos = src.getX() + (double)token.getOffsetX() * 1.125D;
            double p0 = Math.floor(src.getY()) + (double)token.getOffsetY();
            double p1 = src.getZ() + (double)token.getOffsetZ() * 1.125D;
            BlockPos2 pooled = src.getBoundingBox().offset(token);
            DataContainer srcState = id.getState(pooled);
            TrackBlock$Shape srcSide;
            if(srcState.getStorage() instanceof AbstractConnectableBlock) {
               srcSide = (TrackBlock$Shape)srcState.get(((AbstractConnectableBlock)srcState.getStorage()).getPropertyKey());
            } else {
               srcSide = TrackBlock$Shape.NORTH_SOUTH;
            }

            // Without a connectable block in front (or right below an empty front), use the default behaviour
            if(AbstractConnectableBlock.isConnectableState(srcState)) {
               // For example, a flat track in front raises the floored Y by 0.1 and an ascending
               // one raises it by 0.6.
               p0 = p0 + (!srcSide.isAscending()?0.1D:0.6D);
            } else if(srcState.getStorage().getShape() == ShapeOption.subclassedDefault) {
               DataContainer dstState = id.getState(pooled.down());
               if(AbstractConnectableBlock.isConnectableState(dstState)) {
                  DataContainer dstSide = id.getState(pooled.down());
                  TrackBlock$Shape dstVec;
                  if(dstSide.getStorage() instanceof AbstractConnectableBlock) {
                     dstVec = (TrackBlock$Shape)dstSide.get(((AbstractConnectableBlock)dstSide.getStorage()).getPropertyKey());
                  } else {
                     dstVec = TrackBlock$Shape.NORTH_SOUTH;
                  }

                  // Over an empty front with track below, the entity drops 0.4 onto an ascending
                  // shape unless facing up, otherwise it drops 0.9.
                  if(token != Direction3.UP && dstVec.isAscending()) {
                     p0 = p0 + -0.4D;
                  } else {
                     p0 = p0 + -0.9D;
                  }
               } else {
                  return this.delegate.transform(src, output);
               }
            } else {
               return this.delegate.transform(src, output);
            }

            // The dispensed item is cast to PushBehavior to read its creature type.
            Entity6 spawned = Entity6.create(id, pos, p0, p1, PushBehavior.getContainer((PushBehavior)output.getItem()));
            if(output.hasDisplayName()) {
               spawned.setCustomName(output.getDisplayName());
            }

            id.spawnEntity(spawned);
            // One item is taken from the dispensed stack, and the remaining stack is returned as
            // the output.
            output.splitStack(1);
            return output;
         }

         @Override
         public void sendUpdate(BlockSource in) {
            // Plays world event 1000 at the source's position with data 0.
            in.getWorld().playEvent(1000, in.getBoundingBox(), 0);
         }
      };
   }
}
