import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class CoreMathTest {

   @Test
   void cachedNeighbourFollowsMovedPosition() {
      CachedBlockPos pos = new CachedBlockPos(0, 0, 0, 2);
      BlockPos2 east = pos.offset(Direction3.EAST);
      // Repeated offsets in one direction return the same cached object.
      assertSame(east, pos.offset(Direction3.EAST));
      pos.setPos(5, 5, 5);
      // After setPos the cached neighbour follows the new position: x 5 + 1 gives 6.
      assertEquals(new BlockPos2(6, 5, 5), pos.offset(Direction3.EAST).toImmutable());
   }

   @Test
   void boxIterationsVisitEveryPositionXFirst() {
      List<BlockPos2> seen = new ArrayList<>();
      // The corners are given in mixed order, yet the box still spans 0..1 on each axis: 2 * 2 * 2
      // = 8 positions.
      for (Object p : CachedBlockPos.betweenClosed(new BlockPos2(1, 1, 0), new BlockPos2(0, 0, 1))) {
         seen.add(((CachedBlockPos) p).toImmutable());
      }
      assertEquals(8, seen.size());
      // x varies fastest, then y.
      assertEquals(new BlockPos2(1, 0, 0), seen.get(1));
      assertEquals(new BlockPos2(0, 1, 0), seen.get(2));
      int n = 0;
      // Bounds are inclusive: 3 * 1 * 2 = 6.
      for (BlockPos2 p : BlockPos2.getAllInBox(new BlockPos2(0, 0, 0), new BlockPos2(2, 0, 1))) {
         n++;
      }
      assertEquals(6, n);
      n = 0;
      for (Object p : new Grid(new BlockPos2(0, 0, 0), new BlockPos2(0, 2, 0))) {
         n++;
      }
      assertEquals(3, n);
   }

   @Test
   void positionOrderAndCrossProduct() {
      // y is compared before x and z, so the higher y sorts later whatever x and z are.
      assertTrue(new BlockPos3(9, 0, 9).compareTo(new BlockPos3(0, 1, 0)) < 0);
      assertEquals(new BlockPos3(0, 0, 1), new BlockPos3(1, 0, 0).cross(new BlockPos3(0, 1, 0)));
      // The center of (0,0,0) is (0.5,0.5,0.5), so the result is 3 * 0.5² = 0.75.
      assertEquals(0.75D, new BlockPos3(0, 0, 0).distanceSqToCenter(1, 1, 1), 1e-9);
   }

   @Test
   void quadNormalAndBoxes() {
      Vec3 a = new Vec3(0, 0, 0), b = new Vec3(1, 0, 0), c = new Vec3(0, 0, 1);
      // (0,0,1) x (1,0,0) = (0,1,0); swapping the operands would flip the normal to -y.
      Vec3 normal = c.subtract(a).crossProduct(b.subtract(a)).normalize();
      assertEquals(1.0D, normal.y, 1e-9);
      // The corners are ordered, so after expand and offset the box is 0.5..2.5 on x and -0.5..1.5
      // on y and z.
      BoundingBox box = new BoundingBox(1, 1, 1, 0, 0, 0).expand(0.5, 0.5, 0.5).offset(1, 0, 0);
      assertTrue(box.contains(new Vec3(2.4, 1.4, 0.5)));
      assertFalse(box.contains(new Vec3(0.4, 0.5, 0.5)));
   }

   @Test
   void tupleVectorMath() {
      MutableVector3 n = new MutableVector3();
      n.cross(new MutableVector3(2, 0, 0), new MutableVector3(0, 3, 0));
      n.normalize();
      assertEquals(1.0D, n.z, 1e-9);
      assertEquals(Math.PI / 2, n.angle(new MutableVector3(1, 0, 0)), 1e-9);
      assertEquals(1.0F, new Vector4(new Vector33(1, 2, 3)).w);
   }

   @Test
   void trigAndRounding() {
      for (double a = -10; a < 10; a += 0.37) {
         assertEquals(Math.sin(a), TrigMath.sin(a), 1e-9);
         // The tolerance is looser because MathHelper.cos takes a float.
         assertEquals(Math.cos(a), MathHelper.cos((float) a), 1e-5);
      }
      // Rounds toward negative infinity, where a cast would give -1.
      assertEquals(-2, MathHelper.floor(-1.5D));
      assertEquals(-170.0F, MathHelper.wrapDegrees(190.0F), 1e-4);
   }

   @Test
   void lookAnglesFromViewerToTarget() {
      // An upward target gives negative elevation. A target along +x gives azimuth -90, and one
      // along -x gives +90.
      LookAngles angles = new LookAngles(new Vector3(0, 0, 0), new Vector3(1, 1, 0));
      assertEquals(-45.0D, angles.getElevation(), 1e-9);
      assertEquals(-90.0D, angles.getAzimuth(), 1e-9);
      assertEquals(90.0D, new LookAngles(new Vector3(1, 0, 0), new Vector3(0, 0, 0)).getAzimuth(), 1e-9);
   }

   @Test
   void meshRectanglesMergeOnWholeEdgesAndLinkOnPartOnes() {
      Rect a = new Rect(0, 0, 1, 2);
      Rect c = new Rect(1, 1, 2, 2);
      // The full shared edge of height 2 merges into width 2. c shares only y 1..2 of that edge,
      // so it is adjacent but not mergeable, and (1,2,1,1) meets a only at a corner.
      assertTrue(a.canMergeWith(new Rect(1, 0, 1, 2)));
      assertEquals(2.0F, a.mergeWith(new Rect(1, 0, 1, 2)).getWidth());
      assertFalse(a.canMergeWith(c));
      assertTrue(a.isAdjacentTo(c));
      assertFalse(a.isAdjacentTo(new Rect(1, 2, 1, 1)));
   }
}
