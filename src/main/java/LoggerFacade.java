/*
 * Keeps one static, replaceable logger and forwards each log call to it. Error, warn and info
 * messages go straight through, while debug and trace also need enabled or forced to be set.
 * enableAll sets both flags, after which setEnabled no longer changes enabled. The static
 * initializer builds the two lookup keys and installs the default logger.
 */
import java.security.AccessController;

public final class LoggerFacade {
   private static final String lookupKeyB;
   private static Logger2 logger;
   private static final String lookupKeyA;
   private static boolean forced;
   private static boolean enabled;

   private LoggerFacade() {
   }

   public static void setLogger(Logger2 newLogger) {
      // There is no null check, so a null logger makes any call that reaches it throw
      // NullPointerException.
      logger = newLogger;
   }

   public static void setEnabled(boolean value) {
      // While forced is set, this keeps enabled as it is.
      enabled = forced ? enabled : value;
   }

   public static void installSecurityHandler() {
      try {
         // Any Throwable from the privileged action is swallowed, so the caller carries on.
         AccessController.doPrivileged(new LoggerFacade$1());
      } catch (Throwable ignored) {
         ;
      }

   }

   public static void enableAll() {
      forced = true;
      enabled = true;
   }

   public static void logError(String message, Throwable throwable) {
      logger.logError(message, throwable);
   }

   public static void logThrowable(Throwable throwable) {
      logger.logError(throwable);
   }

   public static void logInfo(String message) {
      logger.logInfo(message);
   }

   public static void logWarn(String message) {
      logger.logWarn(message);
   }

   public static void logWarn(String message, Throwable throwable) {
      logger.logWarn(message, throwable);
   }

   public static void logDebug(String message) {
      // forced alone lets messages through, so setEnabled(false) cannot silence them after
      // enableAll.
      if (enabled || forced) {
         logger.logDebug(message);
      }

   }

   public static void logTrace(String message) {
      if (enabled || forced) {
         logger.logTrace(message);
      }

   }

   static {
      // decodes the length-prefixed chunks of the packed string into the two keys
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      int chunkLength = 4;
      int offset = -1;
      while (packedLength > 0) {
         // The first pass moves offset from -1 to 0 and reads a 4-char chunk. Each later pass
         // steps over the length character read at the end of the previous chunk.
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int index = 0;
         do {
            int mask;
            switch (index % 7) {
            case 0:
               mask = 5;
               break;
            case 1:
               mask = 112;
               break;
            case 2:
               mask = 87;
               break;
            case 3:
               mask = 91;
               break;
            case 4:
               mask = 39;
               break;
            case 5:
               mask = 51;
               break;
            default:
               mask = 25;
            }

            // Each char is XORed with 52 and with a mask picked by its position, and the masks
            // repeat every seven chars.
            chars[index] = (char)(chars[index] ^ (52 ^ mask));
            index++;
         } while (index < chars.length);

         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
         } else {
            break;
         }
      }

      lookupKeyB = decoded[0];
      lookupKeyA = decoded[1];
      // Debug and trace start enabled and not forced, with a DefaultLogger in place until
      // setLogger replaces it.
      enabled = true;
      forced = false;
      logger = new DefaultLogger();
   }
}
