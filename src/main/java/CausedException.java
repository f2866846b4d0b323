/*
 * Exception that keeps its cause in its own field. It does not pass the cause to Throwable, so
 * Throwable.getCause() does not return it.
 */
import java.io.PrintStream;

public class CausedException extends Exception {
   private Throwable cause;

   public CausedException() {
   }

   public CausedException(String message) {
      super(message);
   }

   public CausedException(String message, Throwable cause) {
      super(message);
      this.cause = cause;
   }

   public Throwable getWrappedCause() {
      return this.cause;
   }

   @Override
   public void printStackTrace() {
      this.printStackTrace(System.err);
   }

   @Override
   public void printStackTrace(PrintStream stream) {
      String[] flags = World2.getFlags();

      // With no flags and no cause, only this exception's own trace goes to the given stream;
      // otherwise the wrapped cause prints itself instead.
      if(flags == null && this.cause == null) {
         super.printStackTrace(stream);
         return;
      }

      this.cause.printStackTrace();
   }
}
