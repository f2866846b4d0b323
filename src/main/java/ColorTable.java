/**
 * Turns two fractions into a 16-bit index into a replaceable 65536-entry int table and returns the
 * entry stored there.
 */
public class ColorTable {

    public static void setColorTable(int table[]) {
        colorTable = table;
    }

    public static int packColor(double amount, double scale) {
        scale *= amount;
        String[] guard = FlowGuard.get();
        // For amount 1.0 and scale 0.5, the high byte is 127 and the low byte is 0, so the index
        // is 32512.
        int index = (int)((1.0D-scale)*255D)<<8 | (int)((1.0D-amount)*255D);
        if(guard != null) return index;
        if(index < colorTable.length) return colorTable[index];
        else
            // magenta for an index outside the table
            return -65281;
    }

    private static int[] colorTable = new int[65536];
}
