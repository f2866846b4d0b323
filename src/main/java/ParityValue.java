/**
 * Always solid; isEnabled ignores the column and, when World2.flags() is null, clamps the row to 0
 * or 1, so row 4 gives true while row 0 or any negative row gives false.
 */
public class ParityValue extends NumericValue {
    public ParityValue(int index, ResourceLocation location, boolean hasBackground, int variant) {
        super(index, location, hasBackground, variant);
    }

    @Override
    public boolean isSolid() {
        return true;
    }

    @Override
    public boolean isEnabled(int rowIndex, int columnIndex) {
        String[] flags = World2.flags();
        int value = rowIndex;
        if (flags == null) {
            value = value >= 1 ? 1 : 0;
        }
        return (value & 1) != 0;
    }
}
