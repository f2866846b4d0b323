public final class EnumLookupTable {
    private static final String lookupKey = new String(new char[] {}).intern();
}
