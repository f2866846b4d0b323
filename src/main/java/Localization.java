/**
 * Translates keys with the client's language table; a key with arguments is formatted with them.
 */
public class Localization extends Messages {

    public static String translate(String key, Object... args) {
        // With no arguments the key is looked up without formatting, so a "%" in the translation
        // is left alone.
        return args.length == 0 ? translate(key) : format(key, args);
    }
}
