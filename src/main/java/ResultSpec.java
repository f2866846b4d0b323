/**
 * Immutable record of a damage-source category together with its index,
 * two float values, a label and a distance limit.
 */
public class ResultSpec {

    private final DamageSource category;
    private final int handlerIndex;
    private final float scale;
    private final float threshold;
    private final String label;
    private final float maxDistance;

    /**
     * @param category          damage-source category
     * @param handlerIndex      stored index
     * @param threshold         stored threshold value
     * @param scale             stored scale value
     * @param label             stored label
     * @param maxDistance       distance limit returned for categories
     *                          other than {@code DamageSource.NONE}
     */
    public ResultSpec(DamageSource category, int handlerIndex,
                      float threshold, float scale,
                      String label, float maxDistance) {
        this.category = category;
        this.handlerIndex = handlerIndex;
        this.scale = scale;
        this.threshold = threshold;
        this.label = label;
        this.maxDistance = maxDistance;
    }

    public DamageSource getCategory() { return category; }

    public float getScale() { return scale; }

    public boolean isPlayerBacked() {
        // This is false when the category has no entity, because instanceof is false for null.
        return category.getEntity() instanceof Entity2;
    }

    public String getLabel() { return label; }

    public ValueNode resolveTarget() {
        // This returns null when the category has no entity.
        return getCategory().getEntity() != null
                ? getCategory().getEntity().getValueNode()
                : null;
    }

    /**
     * Returns Float.MAX_VALUE for the {@code DamageSource.NONE} category,
     * otherwise the configured maximum distance.
     */
    public float getDistanceLimit() {
        // NONE means no distance limit, so any distance compares below it.
        return category == DamageSource.NONE
                ? Float.MAX_VALUE : maxDistance;
    }
}
