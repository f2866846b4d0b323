/**
 * Pairs a region with its result callback and a ready flag that starts false. Region and callback
 * are fixed at construction, while setReady changes the ready flag.
 */
public class TaskState {
   private Region region = null;
   private ResultCallback listener = null;
   private boolean ready = false;

   public TaskState(Region region, ResultCallback listener) {
      this.region = region;
      this.listener = listener;
   }

   public Region getRegion() {
      return this.region;
   }

   public ResultCallback getListener() {
      return this.listener;
   }

   public boolean isReady() {
      return this.ready;
   }

   public void setReady(boolean ready) {
      this.ready = ready;
   }
}
