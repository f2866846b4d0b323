/**
 * A filter that reports one type. Its subclasses fix it under the name they override: the render type
 * ({@link RenderLayerProvider}, ANY) or the push reaction ({@link NormalPushMaterial}, NORMAL).
 */
public abstract class EntityFilter {
    /** The filter's type: its render type. */
    public EntityType getType() {
        // Each getter defaults to the next one down, so overriding getPushReaction changes all
        // three, while overriding getType changes only it.
        return this.getRenderType();
    }

    /** The render type: by default the push reaction. */
    public EntityType getRenderType() {
        return this.getPushReaction();
    }

    /** The push reaction: NORMAL unless a subclass says otherwise. */
    public EntityType getPushReaction() {
        return EntityType.NORMAL;
    }
}
