/**
 * Static facade over two Translator objects: the shared instance from Translator.getInstance()
 * serves translate, format, hasTranslation and getTimestamp, while a separately constructed
 * Translator serves translatePlain.
 */
public class Messages {
   private static final Translator localized = Translator.getInstance();
   private static final Translator plain = new Translator();

   public static String translate(String key) {
      return localized.translate(key);
   }

   public static String format(String key, Object[] args) {
      return localized.format(key, args);
   }

   public static String translatePlain(String key) {
      return plain.translate(key);
   }

   public static boolean hasTranslation(String key) {
      return localized.hasTranslation(key);
   }

   public static long getTimestamp() {
      return localized.getTimestamp();
   }
}
