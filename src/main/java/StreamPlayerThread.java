/*
 * Plays a StreamPlayer's current stream on its own thread. It opens the URL selected by the
 * player's key, opens an OutputSink on a DataPipeline, then loops: read a unit, convert it, and
 * write the bytes. The loop ends when the player is stopped or input runs out, and a paused player
 * is polled every 100 ms. On exit it releases the sink and reader, starts a StreamPlayerStopper if
 * no stop was requested, and marks the player not running and finished.
 */
import java.net.URL;

public class StreamPlayerThread extends Thread {
   
   /**+
    * The player this thread streams for
    */
   public final StreamPlayer outer;

   public StreamPlayerThread(StreamPlayer streamplayer) {
      super();
      this.outer = streamplayer;
   }

   @Override
   public void run() {  
      DataPipeline abstractaudiocodec = new DataPipeline();
      BitReader abstractaudiofeeder = null;
      try {
         // If opening the stream fails, the reader stays null and all playback steps are skipped.
         abstractaudiofeeder = new BitReader(((URL) StreamPlayer.getUrls(this.outer).get(StreamPlayer.getUrlKey(this.outer))).openStream());
      } catch (Exception e) {
         abstractaudiofeeder = null;
         e.printStackTrace();
      }

      if (abstractaudiofeeder != null) {
         OutputSink stereooutput = null;
         try {
            stereooutput = new OutputSink();
            stereooutput.open(abstractaudiocodec);
         } catch (Exception e) {
            stereooutput = null;
            try {
               abstractaudiofeeder.close();
            } catch (Exception e1) {
               ;
            }

            e.printStackTrace();
         }

         if (stereooutput != null) {
            try {
               while (!StreamPlayer.isStopped(this.outer)) {
                  if (!StreamPlayer.isPaused(this.outer)) {
                     ModelContext model = abstractaudiofeeder.readNext();
                     if (model == null) {
                        break;
                     }

                     ArrayBatch draw = (ArrayBatch) abstractaudiocodec.prepareDraw(model, abstractaudiofeeder);
                     // The format is set before every write, so a format change on the player
                     // applies from the next unit.
                     stereooutput.setFormat(StreamPlayer.getFormat(this.outer));
                     stereooutput.write(draw.getBytes(), 0, draw.getLength());
                     abstractaudiofeeder.advance();
                  } else {
                     Thread.sleep(100L);
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            // Buffered output is drained only when playback ended by itself; after a stop request
            // the sink is closed without draining.
            if (!StreamPlayer.isStopped(this.outer)) {
               stereooutput.flush();
            }

            stereooutput.close();
         }

         try {
            abstractaudiofeeder.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // An end without a stop request, whether end of input or an error, still triggers
      // stopPlayback, on a separate thread.
      if (!StreamPlayer.isStopped(this.outer)) {
         (new StreamPlayerStopper(this)).start();
      }

      StreamPlayer.setRunning(this.outer, false);
      StreamPlayer.setFinished(this.outer, true);
   }

   public static StreamPlayer getOuter(StreamPlayerThread thread) {
      return thread.outer;
   }
}
