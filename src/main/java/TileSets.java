/**
 * Defines reusable vertex layouts as Buffers of ChunkManager elements. Each element pairs a value
 * kind with an orientation (position, colour, UV, normal or padding) and a component count. The
 * static block creates the six elements once and assembles twelve lists from them. primaryList and
 * secondaryList are the mutable active pair. reloadTables switches that pair between the defaults
 * built here and the sets returned by RecipeTables, then copies secondaryList into Dispatch's
 * shared table when that table exists.
 */
public class TileSets {
   public static Buffer primaryList;
   public static Buffer secondaryList;
   /**
    * These keep the lists built by the static block, so reloadTables can restore primaryList and
    * secondaryList after they have been replaced.
    */
   private static final Buffer defaultPrimary;
   private static final Buffer defaultSecondary;
   public static final Buffer groupOne;
   public static final Buffer groupTwo;
   public static final Buffer groupThree;
   public static final Buffer groupFour;
   public static final Buffer groupFive;
   public static final Buffer groupSix;
   public static final Buffer groupSeven;
   public static final Buffer groupEight;
   public static final Buffer groupNine;
   public static final Buffer groupTen;
   public static final ChunkManager rule1;
   public static final ChunkManager rule2;
   public static final ChunkManager rule3;
   public static final ChunkManager rule4;
   public static final ChunkManager rule5;
   public static final ChunkManager rule6;
   private static final String decodedString;

   static {
      char[] chars = "".toCharArray();
      int index = 0;

      while(index < chars.length) {
         int key;
         switch(index % 7) {
         case 0:
            key = 88;
            break;
         case 1:
            key = 50;
            break;
         case 2:
            key = 14;
            break;
         case 3:
            key = 107;
            break;
         case 4:
            key = 47;
            break;
         case 5:
            key = 113;
            break;
         default:
            key = 63;
         }

         // Each char is XORed with 55 combined with a key that cycles every seven positions.
         chars[index] = (char)(chars[index] ^ (55 ^ key));
         ++index;
      }

      decodedString = new String(chars).intern();
      primaryList = new Buffer();
      secondaryList = new Buffer();
      // The defaults alias the same Buffer objects as the active lists, so the elements added
      // below can be seen through both names.
      defaultPrimary = primaryList;
      defaultSecondary = secondaryList;
      groupOne = new Buffer();
      groupTwo = new Buffer();
      groupThree = new Buffer();
      groupFour = new Buffer();
      groupFive = new Buffer();
      groupSix = new Buffer();
      groupSeven = new Buffer();
      groupEight = new Buffer();
      groupNine = new Buffer();
      groupTen = new Buffer();
      // The first argument is 0 for every element except rule4. rule1 is three FLOAT position
      // values, rule2 four UBYTE colour values, rule3 two FLOAT UV values, rule4 two SHORT UV
      // values, rule5 three BYTE normal values and rule6 one BYTE of padding.
      rule1 = new ChunkManager(0, Kind.FLOAT, OrientationKind.POSITION, 3);
      rule2 = new ChunkManager(0, Kind.UBYTE, OrientationKind.COLOR, 4);
      rule3 = new ChunkManager(0, Kind.FLOAT, OrientationKind.UV, 2);
      rule4 = new ChunkManager(1, Kind.SHORT, OrientationKind.UV, 2);
      rule5 = new ChunkManager(0, Kind.BYTE, OrientationKind.NORMAL, 3);
      rule6 = new ChunkManager(0, Kind.BYTE, OrientationKind.PADDING, 1);
      // The order of the add calls sets the element order. primaryList holds position, colour,
      // float UV and short UV. secondaryList holds position, colour, float UV, normal and padding.
      primaryList.add(rule1);
      primaryList.add(rule2);
      primaryList.add(rule3);
      primaryList.add(rule4);
      secondaryList.add(rule1);
      secondaryList.add(rule2);
      secondaryList.add(rule3);
      secondaryList.add(rule5);
      secondaryList.add(rule6);
      // The same element instances are shared across the groups. groupOne and groupEight hold
      // identical sequences. groupTwo and groupNine hold the same four elements but swap the order
      // of colour and short UV.
      groupOne.add(rule1);
      groupOne.add(rule3);
      groupOne.add(rule5);
      groupOne.add(rule6);
      groupTwo.add(rule1);
      groupTwo.add(rule3);
      groupTwo.add(rule2);
      groupTwo.add(rule4);
      groupThree.add(rule1);
      groupFour.add(rule1);
      groupFour.add(rule2);
      groupFive.add(rule1);
      groupFive.add(rule3);
      groupSix.add(rule1);
      groupSix.add(rule5);
      groupSix.add(rule6);
      groupSeven.add(rule1);
      groupSeven.add(rule3);
      groupSeven.add(rule2);
      groupEight.add(rule1);
      groupEight.add(rule3);
      groupEight.add(rule5);
      groupEight.add(rule6);
      groupNine.add(rule1);
      groupNine.add(rule3);
      groupNine.add(rule4);
      groupNine.add(rule2);
      groupTen.add(rule1);
      groupTen.add(rule3);
      groupTen.add(rule2);
      groupTen.add(rule5);
      groupTen.add(rule6);
   }

   /**
    * When GameRules is enabled, the RecipeTables sets are installed, and they are kept only if
    * World2.flags() returned null. Otherwise the defaults are restored.
    */
   public static void reloadTables() {
      String[] flags = World2.flags();

      try {
         resetToDefaults: {
            if (GameRules.isEnabled()) {
               primaryList = RecipeTables.buildDefaultSet();
               secondaryList = RecipeTables.buildAltSet();
               // Non-null flags fall through to the default assignments, even after the
               // RecipeTables sets were installed.
               if (flags == null) {
                  break resetToDefaults;
               }
            }

            primaryList = defaultPrimary;
            secondaryList = defaultSecondary;
         }

         if (Dispatch.sharedTable.exists()) {
            Buffer source = secondaryList;
            Buffer target = (Buffer)Dispatch.getValue(Dispatch.sharedTable);
            target.clear();
            int index = 0;

            // With null flags, every element of secondaryList is copied and the method returns at
            // the end. With non-null flags the do-while runs once, copying at most the first
            // element, and then exits.
            do {
               if (index >= source.size()) {
                  return;
               }

               target.add(source.get(index));
               ++index;
            } while(flags == null);
         }

      } catch (WrappedException e) {
         // checkLoadException returns its argument unchanged, so the same WrappedException is
         // rethrown.
         throw checkLoadException(e);
      }
   }

   private static WrappedException checkLoadException(WrappedException e) {
      return e;
   }

   /** Position, texture coordinates and colour, as the loading screen writes each vertex. */
   public static final Buffer POSITION_TEX = groupSeven;
}
