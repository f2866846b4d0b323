/**
 * Abstract sink for 16-bit samples on CHANNEL_COUNT channels, with BUFFER_SIZE = 36 * 2 * 32 =
 * 2304. Subclasses supply writeShort, writeInt, flush, close and reset, while writeFloatArray
 * converts float samples and forwards them one at a time to writeShort. When controlFlags returns
 * null it writes exactly samples 0 to 31, so the array needs at least 32 entries. Each float is
 * clamped and truncated: 40000.0F becomes 32767, -40000.0F becomes -32768 and 12.7F becomes 12.
 */
public abstract class ShortWriter {

   public static final int CHANNEL_COUNT = 2;
   public static final int BUFFER_SIZE = 36 * CHANNEL_COUNT * 32;


   public abstract void writeShort(int channel, short sample);

   public void writeFloatArray(int channel, float[] samples) {
      String[] flags = World2.controlFlags();
      int index = 0;
      boolean checkBound;
      if(flags != null) {
         checkBound = false;
      } else {
         checkBound = true;
      }

      while(true) {
         if(checkBound) {
            if(index < 32) {
               checkBound = false;
               continue;
            }
         } else {
            this.writeShort(channel, this.clampToShort(samples[index++]));
            checkBound = true;
            continue;
         }

         return;
      }
   }

   private final short clampToShort(float value) {
      String[] flags = World2.controlFlags();
      int result;
      if(value > 32767.0F) {
         result = 1;
      } else if(value == 32767.0F) {
         result = 0;
      } else {
         result = -1;
      }

      if(flags == null) {
         if(result > 0) {
            return 32767;
         }

         if(value < -32768.0F) {
            result = -1;
         } else if(value == -32768.0F) {
            result = 0;
         } else {
            result = 1;
         }

         if(result < 0) {
            return -32768;
         }

         result = (int)value;
      }

      return (short)result;
   }

   public abstract void writeInt(int value);

   public abstract void flush();

   public abstract void close();

   public abstract void reset();
}
