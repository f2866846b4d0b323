/**
 * Fills, once at class initialization, a table indexed by BlockKind ordinal that gives each of
 * eleven named kinds a case number from 1 to 11. Any kind without an entry keeps the array default
 * of 0, so a lookup such as ordinalMap[kind.ordinal()] never fails for a constant that exists.
 * Each assignment has its own try, so if a kind constant is absent at run time, the
 * NoSuchFieldError is swallowed for that entry alone and later entries are still filled.
 */
public class BlockKindOrdinalMap {
   
   public BlockKindOrdinalMap() {
   }
   /**+
    * Maps BlockKind ordinals to switch case numbers
    */
   public static final int[] ordinalMap = new int[BlockKind.values().length];
   static {
      try {
         ordinalMap[BlockKind.KIND_1.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[BlockKind.KIND_2.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[BlockKind.KIND_3.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[BlockKind.KIND_4.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[BlockKind.KIND_5.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[BlockKind.KIND_6.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[BlockKind.KIND_7.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[BlockKind.KIND_8.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[BlockKind.KIND_9.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[BlockKind.KIND_10.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinalMap[BlockKind.KIND_11.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
