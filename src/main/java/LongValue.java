/*
 * Holds one 64-bit value as a tagged number with type id 4, written and read as eight big-endian
 * bytes through DataOutput and DataInput. The narrowing getters keep only the low bits. Any I/O
 * failure is rethrown unchecked through sneakyThrow, so write and read declare no exceptions.
 */
import java.io.DataInput;
import java.io.DataOutput;

public class LongValue extends AbstractNumber {

   private long value;


   public LongValue() {}

   public LongValue(long value) {
      this.value = value;
   }

   @Override
   public void write(DataOutput output) {
      try {
         output.writeLong(this.value);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void read(DataInput input, int depth, NbtAccounter accounter) {
      try {
         // Charged before the read, so the accounter counts the cost even if readLong then fails.
         accounter.account(128L);
         this.value = input.readLong();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public byte getTypeId() {
      return (byte)4;
   }

   @Override
   public String toString() {
      return "" + this.value + "L";
   }

   @Override
   public JsonElement2 copy() {
      return new LongValue(this.value);
   }

   @Override
   public boolean equals(Object other) {
      String[] flags = World2.controlFlags();
      boolean superEquals = super.equals(other);
      if(flags != null) {
         return superEquals;
      }

      if(!superEquals) {
         return false;
      }

      // The cast is reached only after super.equals succeeds; with null flags the inverted
      // comparison makes equal values return true and differing values false.
      LongValue otherValue = (LongValue)other;
      long ownRaw = this.value;
      long otherRaw = otherValue.value;
      int comparison;
      if(ownRaw < otherRaw) {
         comparison = -1;
      } else if(ownRaw == otherRaw) {
         comparison = 0;
      } else {
         comparison = 1;
      }

      if(flags == null) {
         comparison = comparison == 0 ? 1 : 0;
      }

      return comparison != 0;
   }

   @Override
   public int hashCode() {
      // Folds the high 32 bits into the low ones, the same mixing Long.hashCode uses, then XORs
      // with the parent's hash.
      return super.hashCode() ^ (int)(this.value ^ this.value >>> 32);
   }

   @Override
   public long toLong() {
      return this.value;
   }

   @Override
   public int toInt() {
      // The mask changes nothing and the cast keeps the low 32 bits, so 4294967297L (2^32 + 1)
      // becomes 1.
      return (int)(this.value & -1L);
   }

   @Override
   public short toShort() {
      // Keeps the low 16 bits, so 65537L becomes 1 and 65535L becomes -1.
      return (short)((int)(this.value & 65535L));
   }

   @Override
   public byte toByte() {
      return (byte)((int)(this.value & 255L));
   }

   @Override
   public double toDouble() {
      return (double)this.value;
   }

   @Override
   public float toFloat() {
      return (float)this.value;
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
