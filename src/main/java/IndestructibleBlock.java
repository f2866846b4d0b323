/**
 * Block that cannot be harvested, replaced or blasted. It has harvest level -1, is never
 * replaceable, has ambient occlusion light value 1.0, and drops nothing because its drop method is
 * empty.
 */
public class IndestructibleBlock extends BlockState2 {
    @Override
    public int getHarvestLevel() {
        return -1;
    }

    @Override
    public boolean isReplaceable() {
        return false;
    }

    @Override
    public float getAmbientOcclusionLightValue() {
        return 1.0f;
    }

    @Override
    public void dropBlockAsItemWithChance(World2 world, BlockPos2 pos, DataContainer damage, float dropChance,
            int likeHell) {
    }

    public IndestructibleBlock() {
        super(ShapeOption.unsmoothedPackedV8);
        this.initDefaults();
        // These three settings run after initDefaults, so they are the last values the constructor
        // applies.
        this.setBlastResistance(6000001f);
        this.setUnbreakable();
        this.indestructible = true;
    }
}
