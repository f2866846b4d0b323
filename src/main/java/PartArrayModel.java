/**
 * Fills the variants array by mode, then lets each variant read its scale selection from the
 * shared bits and checksum. createVariants must run before applyPose, which casts every entry
 * below variantCount to PartVariantBase.
 */
public class PartArrayModel extends PartModelBase
    implements PartUpdatable {

    @Override
    public void createVariants() {
        int index = 0;
        if (mode == 3) {
            while (index < variantCount) {
                variants[index] = new PartVariantBase(index);
                ++index;
            }
            return;
        }

        if (mode == 1) {
            // Plain variants for the source's parts, scaled variants for the rest
            while (index < source.count()) {
                variants[index] = new PartVariantPlain(index);
                ++index;
            }
            // Scaled variants begin at index source.count(); none are made when that reaches
            // variantCount.
            while (index < variantCount) {
                variants[index] = new ScaledPartModel(index);
                ++index;
            }
            return;
        }

        // Any mode other than 1 or 3 ends here with plain variants only.
        while (index < variantCount) {
            variants[index] = new PartVariantPlain(index);
            ++index;
        }
    }

    @Override
    public void applyPose() {
        int index = 0;
        while (index < variantCount) {
            ((PartVariantBase)variants[index]).readScaleSelection(bits, checksum);
            ++index;
        }
    }
}
