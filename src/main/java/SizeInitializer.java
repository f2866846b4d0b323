/**
 * Pose preset model that keeps an outer biped model. initParts creates the inner and outer armour
 * models with the values 0.5 and 1.0.
 */
public class SizeInitializer extends PosePresetModel {
    public final BipedModel outer;

    public SizeInitializer(BipedModel outer, Frame frame) {
        super(frame);
        this.outer = outer;
    }

    @Override
    public void initParts() {
        innerModel = new ArmorModel(0.5F);
        outerModel = new ArmorModel(1.0F);
    }
}
