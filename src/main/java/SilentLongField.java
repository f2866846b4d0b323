/**
 * A LongField whose setValue override discards every value passed to it.
 */
public final class SilentLongField extends LongField {
   public SilentLongField(long value) {
      super(value);
   }

   @Override
   public void setValue(long bits) {
   }
}
