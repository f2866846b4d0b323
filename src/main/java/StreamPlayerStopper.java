/**
 * A thread that, when run, calls stopPlayback on the StreamPlayer that owns the given playback
 * thread, outside that thread.
 */
public class StreamPlayerStopper extends Thread {
   
   /**+
    * The playback thread that started this stopper
    */
   public final StreamPlayerThread outer;

   public StreamPlayerStopper(StreamPlayerThread streamplayerthread) {
      super();
      this.outer = streamplayerthread;
   }

   @Override
   public void run() {
      StreamPlayerThread.getOuter(this.outer).stopPlayback();
   }
}
