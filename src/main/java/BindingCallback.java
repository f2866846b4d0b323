/*
 * Completes a future once a file has been applied to a binding, so waiters see the file already
 * applied, and forwards any failure to that future unchanged.
 */
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;

public class BindingCallback implements FutureCallback {
   public final File file;
   public final SettableFuture future;
   public final Binding binding;

   public BindingCallback(Binding binding, File file, SettableFuture future) {
      this.binding = binding;
      this.file = file;
      this.future = future;
   }

   public void onSuccess(Object result) {
      this.binding.applyFile(this.file);
      this.future.set(null);
   }

   public void onFailure(Throwable error) {
      // The error is passed on without wrapping, and the binding is left untouched.
      this.future.setException(error);
   }
}
