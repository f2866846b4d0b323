/*
 * Stores one int as a typed value with id 3. It is written and read as four big-endian bytes. It
 * is widened or truncated on demand by the numeric getters.
 */
import java.io.DataInput;
import java.io.DataOutput;

public class IntProperty extends AbstractNumber {
   private int value;

   public IntProperty() {
   }

   public IntProperty(int value) {
      this.value = value;
   }

   @Override
   public void write(DataOutput stream) {
      try {
         stream.writeInt(this.value);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void read(DataInput stream, int depth, NbtAccounter sizeTracker) {
      try {
         // Charges 96 bytes to the size tracker before reading, so an exhausted budget can fail
         // before the stream is touched.
         sizeTracker.accountBytes(96L);
         this.value = stream.readInt();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public byte getTypeId() {
      return 3;
   }

   @Override
   public String toString() {
      return "" + this.value;
   }

   @Override
   public JsonElement2 copy() {
      return new IntProperty(this.value);
   }

   @Override
   public boolean equals(Object object) {
      String[] c = World2.getStrings();
      if (!super.equals(object)) {
         return false;
      } else {
         IntProperty intnbt = (IntProperty)object;
         // The cast is reached only after super.equals has accepted the object.
         return this.value == intnbt.value;
      }
   }

   @Override
   public int hashCode() {
      return super.hashCode() ^ this.value;
   }

   @Override
   public long toLong() {
      return (long)this.value;
   }

   @Override
   public int toInt() {
      return this.value;
   }

   @Override
   public short toShort() {
      // Keeps the low 16 bits, so 70000 becomes 4464.
      return (short)(this.value & '\uffff');
   }

   @Override
   public byte toByte() {
      // Keeps the low 8 bits, so 300 becomes 44.
      return (byte)(this.value & 255);
   }

   @Override
   public double toDouble() {
      return (double)this.value;
   }

   @Override
   public float toFloat() {
      return (float)this.value;
   }

   // passes checked I/O exceptions through without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates unchanged and nothing is
      // ever returned.
      throw (T) thrown;
   }
}
