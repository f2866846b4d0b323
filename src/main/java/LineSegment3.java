/*
 * Models a 3D segment between two Vector3 points, built either from both ends or from a start,
 * yaw, pitch and length. Both constructors set the ends and then call computeDeltas, which caches
 * the midpoint and per-axis deltas. samplePoints and samplePointsBySpacing both go through
 * generatePoints to produce evenly stepped points from the start toward the end.
 */
import java.util.ArrayList;

public class LineSegment3 {
   public Vector3 from;
   public Vector3 to;
   /**
    * computeDeltas caches the midpoint and deltas, so reassigning the public from or to fields
    * does not refresh them.
    */
   public Vector3 midpoint;
   public double deltaX;
   public double deltaY;
   public double deltaZ;

   public LineSegment3(Vector3 from, Vector3 to) {
      this.from = from;
      this.to = to;
      this.computeDeltas();
   }

   public LineSegment3(Vector3 from, double yaw, double pitch, double length) {
      this.from = from;
      // Pitch sets the vertical rise, and cos(pitch) sets the horizontal reach, which yaw splits
      // into X by sine and Z by cosine; yaw 0, pitch 0 and length 2 put the end 2 units along +Z.
      double endY = Math.sin(Math.toRadians(pitch)) * length + from.getY();
      double endX = Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch)) * length
              + from.getX();
      double endZ = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch)) * length
              + from.getZ();
      this.to = new Vector3(endX, endY, endZ);
      this.computeDeltas();
   }

   private void computeDeltas() {
      this.midpoint = this.computeMidpoint(this.from, this.to);
      this.deltaX = this.to.getX() - this.from.getX();
      this.deltaY = this.to.getY() - this.from.getY();
      this.deltaZ = this.to.getZ() - this.from.getZ();
   }

   private Vector3 computeMidpoint(Vector3 from, Vector3 to) {
      double midX = (from.getX() + to.getX()) / 2.0D;
      double midY = (from.getY() + to.getY()) / 2.0D;
      double midZ = (from.getZ() + to.getZ()) / 2.0D;
      return new Vector3(midX, midY, midZ);
   }

   public ArrayList samplePoints(int samples) {
      return this.generatePoints(samples);
   }

   public ArrayList samplePointsBySpacing(double spacing) {
      // Length 10 and spacing 3 give (int)3.33 + 1 = 4 samples, so the actual step is 10/3 rather
      // than 3.
      return this.generatePoints((int)(this.from.distanceTo(this.to) / spacing) + 1);
   }

   private ArrayList generatePoints(int samples) {
      ArrayList points = new ArrayList();
      // Dividing by samples - 1 makes the last point land on the end: 3 samples over a delta of 4
      // step by 2, 1 sample yields only the start, and 0 yields no points.
      double sx = this.getDeltaX() / Math.max(samples - 1, 1);
      String[] flags = World2.getFlags();
      double sy = this.getDeltaY() / Math.max(samples - 1, 1);
      double sz = this.getDeltaZ() / Math.max(samples - 1, 1);

      for(int i = 0; i <= samples - 1; ++i) {
         double dx = sx * i;
         double dy = sy * i;
         double dz = sz * i;
         if(flags != null) {
            break;
         }
         points.add(new Vector3(this.from.getX() + dx, this.from.getY() + dy, this.from.getZ() + dz));
      }

      return points;
   }

   public Vector3 getFrom() {
      return this.from;
   }

   public Vector3 getTo() {
      return this.to;
   }

   public Vector3 getMidpoint() {
      return this.midpoint;
   }

   public double getLength() {
      return this.from.distanceTo(this.to);
   }

   public double getDeltaX() {
      return this.deltaX;
   }

   public double getDeltaY() {
      return this.deltaY;
   }

   public double getDeltaZ() {
      return this.deltaZ;
   }
}
