/*
 * Holds one double as a numeric tag with type id 6, written and read as eight bytes through
 * DataOutput and DataInput. Each read charges the accounter 128 before taking the value. Integral
 * conversions floor the value first, and short and byte keep only the low 16 or 8 bits of the
 * floored int. I/O exceptions are rethrown unchecked through sneakyThrow.
 */
import java.io.DataInput;
import java.io.DataOutput;

public class DoubleTag extends AbstractNumber {
   private double value;

   public DoubleTag() {
   }

   public DoubleTag(double d0) {
      this.value = d0;
   }

   @Override
   public void write(DataOutput output) {
      try {
         output.writeDouble(this.value);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public void read(DataInput input, int i, NbtAccounter accounter) {
      try {
         accounter.account(128L);
         this.value = input.readDouble();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public byte getTypeId() {
      return 6;
   }

   @Override
   public String toString() {
      return "" + this.value + "d";
   }

   @Override
   public JsonElement2 copy() {
      return new DoubleTag(this.value);
   }

   @Override
   public boolean equals(Object other) {
      String[] args = World2.controlFlags();

      boolean result;
      try {
         // When World2.controlFlags() returns non-null, the result of super.equals is returned as
         // is and the values are not compared.
         result = super.equals(other);
         if (args != null) {
            return result;
         }

         if (!result) {
            return false;
         }
      } catch (WrappedException e) {
         throw propagate(e);
      }

      DoubleTag doubletag = (DoubleTag)other;

      try {
         // Primitive == means NaN never equals itself, while 0.0 and -0.0 count as equal.
         return this.value == doubletag.value;
      } catch (WrappedException e) {
         throw propagate(e);
      }
   }

   @Override
   public int hashCode() {
      long i = Double.doubleToLongBits(this.value);
      // Folds the 64-bit pattern into 32 bits by XOR of its high and low halves.
      return super.hashCode() ^ (int)(i ^ i >>> 32);
   }

   @Override
   public long toLong() {
      // Floors before casting, so 2.9 gives 2 and -2.1 gives -3.
      return (long)Math.floor(this.value);
   }

   @Override
   public int toInt() {
      return MathHelper.floor(this.value);
   }

   @Override
   public short toShort() {
      return (short)(MathHelper.floor(this.value) & 65535);
   }

   @Override
   public byte toByte() {
      // Example: 300.7 floors to 300 and masks to 44; -1.5 floors to -2, masks to 254, and the
      // byte cast gives -2.
      return (byte)(MathHelper.floor(this.value) & 255);
   }

   @Override
   public double toDouble() {
      return this.value;
   }

   @Override
   public float toFloat() {
      return (float)this.value;
   }

   private static WrappedException propagate(WrappedException e) {
      return e;
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
