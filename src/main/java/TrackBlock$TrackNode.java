/*
 * Computes and stores the shape of one track block from the track around it. A node wraps one
 * position and its block state, and keeps a pending list of the positions its current shape joins.
 * That list is filled from the shape, then trimmed by pruneInvalid to the neighbours that list
 * this node back. advance checks the four horizontal neighbours and picks a straight, curved or
 * ascending shape. When it writes the block, it also lets each joined neighbour reshape itself
 * toward this node through linkTo. Neighbour lookups try the same level first, then one above,
 * then one below.
 */
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class TrackBlock$TrackNode {
   private final TrackWorld world;
   private final GridPos point;
   private final TrackBlock root;
   /**
    * Not final: advance and linkTo replace it with a copy carrying the new shape, so it can get
    * ahead of or out of step with what the world holds.
    */
   private BlockData state;
   private final boolean straightOnly;
   /**
    * Raw list of GridPos values. collectCandidates puts the shape's two ends here, and
    * pruneInvalid may swap them for a neighbour's real position, whose height can differ.
    */
   private final List pending;
   public final TrackBlock walker;

   public TrackBlock$TrackNode(TrackBlock outer, TrackWorld world, GridPos point, BlockData state) {
      super();
      this.walker = outer;
      this.pending = Lists.newArrayList();
      this.world = world;
      this.point = point;
      this.state = state;
      this.root = (TrackBlock)state.getBlock();
      TrackBlock$Shape shape = (TrackBlock$Shape)state.get(outer.getShapeProperty());
      // Taken from the block's own TrackBlock instead of the outer one. When true, every curve
      // branch in linkTo and advance is skipped.
      this.straightOnly = this.root.straightOnly;
      // Fills pending at construction, so occupies and containsPoint work on the stored shape
      // before any pruning.
      this.collectCandidates(shape);
   }

   // Fills the pending list with the two positions the given shape joins.
   private void collectCandidates(TrackBlock$Shape connection) {
      try {
         // Cleared first, so advance can call this again for a new shape without keeping the ends
         // of the old one.
         this.pending.clear();
         switch(connection) {
         case NORTH_SOUTH:
            this.pending.add(this.point.north());
            this.pending.add(this.point.south());
            break;
         case EAST_WEST:
            this.pending.add(this.point.west());
            this.pending.add(this.point.east());
            break;
         case ASCENDING_EAST:
            this.pending.add(this.point.west());
            // For an ascending shape, the raised end is stored one block up, so the uphill
            // neighbour is found at its own height.
            this.pending.add(this.point.east().up());
            break;
         case ASCENDING_WEST:
            this.pending.add(this.point.west().up());
            this.pending.add(this.point.east());
            break;
         case ASCENDING_NORTH:
            this.pending.add(this.point.north().up());
            this.pending.add(this.point.south());
            break;
         case ASCENDING_SOUTH:
            this.pending.add(this.point.north());
            this.pending.add(this.point.south().up());
            break;
         case SOUTH_EAST:
            this.pending.add(this.point.east());
            this.pending.add(this.point.south());
            break;
         case SOUTH_WEST:
            this.pending.add(this.point.west());
            this.pending.add(this.point.south());
            break;
         case NORTH_WEST:
            this.pending.add(this.point.west());
            this.pending.add(this.point.north());
            break;
         case NORTH_EAST:
            this.pending.add(this.point.east());
            this.pending.add(this.point.north());
         }

      } catch (FlowException e) {
         throw __checked(e);
      }
   }

   /**
    * Keeps only the candidates whose track lists this node back. On a match it stores the
    * neighbour's actual point, which may be one block up or down. The index is stepped back after
    * each removal so the element that shifts into place is not skipped.
    */
   private void pruneInvalid() {
      for(int i = 0; i < this.pending.size(); ++i) {
         GridPos candidate = (GridPos)this.pending.get(i);
         TrackBlock$TrackNode neighbor = this.childAt(candidate);
         if (neighbor == null) {
            this.pending.remove(i--);
         } else if (neighbor.occupies(this)) {
            this.pending.set(i, neighbor.point);
         } else {
            this.pending.remove(i--);
         }
      }

   }

   /**
    * True when track is at pos, one block above it or one block below it, matching the three
    * heights that childAt searches.
    */
   private boolean hasMoveTo(GridPos pos) {
      try {
         if (!TrackBlock.isTrackAt(this.world, pos)) {
            if (!TrackBlock.isTrackAt(this.world, pos.up())) {
               if (!TrackBlock.isTrackAt(this.world, pos.down())) {
                  return false;
               }
            }

            return true;
         } else {
            return true;
         }
      } catch (FlowException e) {
         throw __checked(e);
      }
   }

   /**
    * The same level is tried before above, and above before below. So if track sits both above and
    * below, the upper one is used. Returns null when none of the three holds track.
    */
   private TrackBlock$TrackNode childAt(GridPos pos) {
      BlockData found = this.world.getBlockState(pos);
      if (!TrackBlock.isTrack(found)) {
         GridPos shifted = pos.up();
         found = this.world.getBlockState(shifted);
         if (!TrackBlock.isTrack(found)) {
            shifted = pos.down();
            found = this.world.getBlockState(shifted);
            return TrackBlock.isTrack(found) ? new TrackBlock$TrackNode(this.walker, this.world, shifted, found) : null;
         } else {
            return new TrackBlock$TrackNode(this.walker, this.world, shifted, found);
         }
      } else {
         return new TrackBlock$TrackNode(this.walker, this.world, pos, found);
      }
   }

   /**
    * Matches only on x and z. A neighbour one block up or down still counts as listed.
    */
   private boolean occupies(TrackBlock$TrackNode other) {
      return this.containsPoint(other.point);
   }

   private boolean containsPoint(GridPos pos) {
      for(int i = 0; i < this.pending.size(); ++i) {
         GridPos candidate = (GridPos)this.pending.get(i);
         if (candidate.getX() == pos.getX() && candidate.getZ() == pos.getZ()) {
            return true;
         }
      }

      return false;
   }

   /**
    * Counts the horizontal facings that have track at the same level or one block above or below.
    */
   public int countMatches() {
      int count = 0;
      Iterator iterator = Facing$Plane.HORIZONTAL.iterator();

      while(iterator.hasNext()) {
         Object facing = iterator.next();

         try {
            if (this.hasMoveTo(this.point.offset((Direction3)facing))) {
               ++count;
            }
         } catch (FlowException e) {
            throw __checked(e);
         }
      }

      return count;
   }

   /**
    * True when this node already lists other's column, or when pending doesn't hold exactly two
    * entries. For example, after pruning leaves one end, it returns true.
    */
   private boolean isBlockedBy(TrackBlock$TrackNode other) {
      try {
         if (this.occupies(other)) {
            return true;
         }

         int size = this.pending.size();
         return size == 2 ? false : true;
      } catch (FlowException e) {
         throw __checked(e);
      }
   }

   /**
    * Adds other's point, then recomputes this node's shape from the neighbours now in pending and
    * writes it to the world with flag 3.
    */
   private void linkTo(TrackBlock$TrackNode other) {
      this.pending.add(other.point);

      GridPos north = this.point.north();
      GridPos south = this.point.south();
      GridPos west = this.point.west();
      GridPos east = this.point.east();
      boolean hasNorth = this.containsPoint(north);
      boolean hasSouth = this.containsPoint(south);
      boolean hasWest = this.containsPoint(west);
      boolean hasEast = this.containsPoint(east);
      TrackBlock$Shape shape = null;

      if (hasNorth || hasSouth) {
         shape = TrackBlock$Shape.NORTH_SOUTH;
      }

      // Runs after the north–south check, so if both axes are listed, east–west wins.
      if (hasWest || hasEast) {
         shape = TrackBlock$Shape.EAST_WEST;
      }

      if (!this.straightOnly) {
         // Each curve needs exactly its two perpendicular sides. For example, south and east with
         // no north or west turns the east–west shape picked above into SOUTH_EAST.
         if (hasSouth && hasEast && !hasNorth && !hasWest) {
            shape = TrackBlock$Shape.SOUTH_EAST;
         }

         if (hasSouth && hasWest && !hasNorth && !hasEast) {
            shape = TrackBlock$Shape.SOUTH_WEST;
         }

         if (hasNorth && hasWest && !hasSouth && !hasEast) {
            shape = TrackBlock$Shape.NORTH_WEST;
         }

         if (hasNorth && hasEast && !hasSouth && !hasWest) {
            shape = TrackBlock$Shape.NORTH_EAST;
         }
      }

      if (shape == TrackBlock$Shape.NORTH_SOUTH) {
         if (TrackBlock.isTrackAt(this.world, north.up())) {
            shape = TrackBlock$Shape.ASCENDING_NORTH;
         }

         // Checked after north, so if track sits one block up on both sides, ASCENDING_SOUTH wins.
         if (TrackBlock.isTrackAt(this.world, south.up())) {
            shape = TrackBlock$Shape.ASCENDING_SOUTH;
         }
      }

      if (shape == TrackBlock$Shape.EAST_WEST) {
         if (TrackBlock.isTrackAt(this.world, east.up())) {
            shape = TrackBlock$Shape.ASCENDING_EAST;
         }

         if (TrackBlock.isTrackAt(this.world, west.up())) {
            shape = TrackBlock$Shape.ASCENDING_WEST;
         }
      }

      // Reached when pending lists none of the four side positions.
      if (shape == null) {
         shape = TrackBlock$Shape.NORTH_SOUTH;
      }

      this.state = this.state.with(this.root.getShapeProperty(), shape);
      this.world.setBlockState(this.point, this.state, 3);
   }

   /**
    * Looks up the track in that direction, prunes its candidates, and asks whether it would accept
    * this node, so only neighbours with a free or matching end count.
    */
   private boolean reachesTarget(GridPos pos) {
      try {
         TrackBlock$TrackNode neighbor = this.childAt(pos);
         if (neighbor == null) {
            return false;
         } else {
            neighbor.pruneInvalid();
            return neighbor.isBlockedBy(this);
         }
      } catch (FlowException e) {
         throw __checked(e);
      }
   }

   /**
    * Picks a shape from the four neighbours that reachesTarget accepts. It refreshes pending and
    * the state, and when it writes the block, it relinks each joined neighbour.
    */
   public TrackBlock$TrackNode advance(boolean powered, boolean updateShape) {
      GridPos north = this.point.north();
      GridPos south = this.point.south();
      GridPos west = this.point.west();
      GridPos east = this.point.east();
      boolean reachesNorth = this.reachesTarget(north);
      boolean reachesSouth = this.reachesTarget(south);
      boolean reachesWest = this.reachesTarget(west);
      boolean reachesEast = this.reachesTarget(east);
      TrackBlock$Shape shape = null;

      // Straight shapes here need one axis only. Two opposite sides, such as north and south, give
      // NORTH_SOUTH.
      if ((reachesNorth || reachesSouth) && !reachesWest && !reachesEast) {
         shape = TrackBlock$Shape.NORTH_SOUTH;
      }

      if ((reachesWest || reachesEast) && !reachesNorth && !reachesSouth) {
         shape = TrackBlock$Shape.EAST_WEST;
      }

      if (!this.straightOnly) {
         if (reachesSouth && reachesEast && !reachesNorth && !reachesWest) {
            shape = TrackBlock$Shape.SOUTH_EAST;
         }

         if (reachesSouth && reachesWest && !reachesNorth && !reachesEast) {
            shape = TrackBlock$Shape.SOUTH_WEST;
         }

         if (reachesNorth && reachesWest && !reachesSouth && !reachesEast) {
            shape = TrackBlock$Shape.NORTH_WEST;
         }

         if (reachesNorth && reachesEast && !reachesSouth && !reachesWest) {
            shape = TrackBlock$Shape.NORTH_EAST;
         }
      }

      // Still null when nothing was reached, when both axes were reached outside an exact
      // two-sided curve, or when a curve was wanted with straightOnly set.
      if (shape == null) {
         if (reachesNorth || reachesSouth) {
            shape = TrackBlock$Shape.NORTH_SOUTH;
         }

         if (reachesWest || reachesEast) {
            shape = TrackBlock$Shape.EAST_WEST;
         }

         if (!this.straightOnly) {
            // The later checks win, so the preferred curve differs with the powered flag.
            if (powered) {
               // Powered order is SE, SW, NE, NW, so with all four reached it ends on NORTH_WEST.
               // With north, east and south it ends on NORTH_EAST.
               if (reachesSouth && reachesEast) {
                  shape = TrackBlock$Shape.SOUTH_EAST;
               }

               if (reachesWest && reachesSouth) {
                  shape = TrackBlock$Shape.SOUTH_WEST;
               }

               if (reachesEast && reachesNorth) {
                  shape = TrackBlock$Shape.NORTH_EAST;
               }

               if (reachesNorth && reachesWest) {
                  shape = TrackBlock$Shape.NORTH_WEST;
               }
            } else {
               // Unpowered order is the reverse, so with all four reached it ends on SOUTH_EAST.
               // With north, east and south it also ends on SOUTH_EAST.
               if (reachesNorth && reachesWest) {
                  shape = TrackBlock$Shape.NORTH_WEST;
               }

               if (reachesEast && reachesNorth) {
                  shape = TrackBlock$Shape.NORTH_EAST;
               }

               if (reachesWest && reachesSouth) {
                  shape = TrackBlock$Shape.SOUTH_WEST;
               }

               if (reachesSouth && reachesEast) {
                  shape = TrackBlock$Shape.SOUTH_EAST;
               }
            }
         }
      }

      if (shape == TrackBlock$Shape.NORTH_SOUTH) {
         if (TrackBlock.isTrackAt(this.world, north.up())) {
            shape = TrackBlock$Shape.ASCENDING_NORTH;
         }

         if (TrackBlock.isTrackAt(this.world, south.up())) {
            shape = TrackBlock$Shape.ASCENDING_SOUTH;
         }
      }

      if (shape == TrackBlock$Shape.EAST_WEST) {
         if (TrackBlock.isTrackAt(this.world, east.up())) {
            shape = TrackBlock$Shape.ASCENDING_EAST;
         }

         if (TrackBlock.isTrackAt(this.world, west.up())) {
            shape = TrackBlock$Shape.ASCENDING_WEST;
         }
      }

      // Only reached when no neighbour was reached at all.
      if (shape == null) {
         shape = TrackBlock$Shape.NORTH_SOUTH;
      }

      // Refilled from the chosen shape, so the loop below visits the new ends rather than the
      // pruned ones.
      this.collectCandidates(shape);
      this.state = this.state.with(this.root.getShapeProperty(), shape);

      // States are compared by reference, so a block is written only when forced or when the world
      // holds a different instance.
      if (updateShape || this.world.getBlockState(this.point) != this.state) {
         this.world.setBlockState(this.point, this.state, 3);

         for(int i = 0; i < this.pending.size(); ++i) {
            TrackBlock$TrackNode neighbor = this.childAt((GridPos)this.pending.get(i));
            if (neighbor != null) {
               neighbor.pruneInvalid();
               // Only neighbours that already list this node, or don't hold exactly two ends, get
               // reshaped toward it.
               if (neighbor.isBlockedBy(this)) {
                  neighbor.linkTo(this);
               }
            }
         }
      }

      return this;
   }

   public BlockData getState() {
      return this.state;
   }

   /**
    * Returns the exception unchanged, so each catch block above rethrows the same object.
    */
   private static FlowException __checked(FlowException e) {
      return e;
   }
}
