/**
 * Holds one immutable Transform for each pose slot and applies the chosen one to the GL matrix
 * stack. getTransform maps a slot to its field, and both applyPose and hasTransform go through it.
 * The static offset fields are shared by every instance and added to each transform that applyPose
 * applies. EMPTY holds the identity in all six slots.
 */
public class PoseTransforms
{
    public final Transform initialTransform;

    public final Transform defaultTransform;

    public final Transform leftTransform;

    public final Transform rightTransform;

    public final Transform upperTransform;

    public final Transform lowerTransform;

    private PoseTransforms()
    {
        this(Transform.IDENTITY, Transform.IDENTITY, Transform.IDENTITY, Transform.IDENTITY, Transform.IDENTITY, Transform.IDENTITY);
    }

    /**
     * Copies the six references, so both objects share the same Transform instances.
     */
    public PoseTransforms(PoseTransforms other)
    {
        this.initialTransform = other.initialTransform;
        this.defaultTransform = other.defaultTransform;
        this.leftTransform = other.leftTransform;
        this.rightTransform = other.rightTransform;
        this.upperTransform = other.upperTransform;
        this.lowerTransform = other.lowerTransform;
    }

    public PoseTransforms(Transform initialTransform, Transform defaultTransform, Transform leftTransform, Transform rightTransform, Transform upperTransform, Transform lowerTransform)
    {
        this.initialTransform = initialTransform;
        this.defaultTransform = defaultTransform;
        this.leftTransform = leftTransform;
        this.rightTransform = rightTransform;
        this.upperTransform = upperTransform;
        this.lowerTransform = lowerTransform;
    }

    public void applyPose(PoseSlot slot)
    {
        Transform transform = this.getTransform(slot);

        // The test is by reference, so only the shared IDENTITY instance is skipped, and then the
        // static offsets are not applied either.
        if (transform != Transform.IDENTITY)
        {
            GlStateManager.translate(transform.translation.x + PoseTransforms.pivotOffsetX, transform.translation.y + PoseTransforms.pivotOffsetY, transform.translation.z + PoseTransforms.pivotOffsetZ);
            // Each GL call multiplies onto the current matrix, so vertices are rotated about Z
            // first, then X, then Y, and only after that translated.
            GlStateManager.rotate(transform.rotation.y + PoseTransforms.rotationOffsetY, 0.0F, 1.0F, 0.0F);
            GlStateManager.rotate(transform.rotation.x + PoseTransforms.rotationOffsetX, 1.0F, 0.0F, 0.0F);
            GlStateManager.rotate(transform.rotation.z + PoseTransforms.rotationOffsetZ, 0.0F, 0.0F, 1.0F);
            // Offsets add to the scale: a scale of 1 with an offset of 0.5 draws at 1.5.
            GlStateManager.scale(transform.scale.x + PoseTransforms.scaleOffsetX, transform.scale.y + PoseTransforms.scaleOffsetY, transform.scale.z + PoseTransforms.scaleOffsetZ);
        }
    }

    public Transform getTransform(PoseSlot slot)
    {
        // Switching on a null slot throws NullPointerException.
        switch (slot)
        {
            case INITIAL:
                return this.initialTransform;
            case DEFAULT:
                return this.defaultTransform;
            case LEFT:
                return this.leftTransform;
            case RIGHT:
                return this.rightTransform;
            case UPPER:
                return this.upperTransform;
            case LOWER:
                return this.lowerTransform;
            // Any other slot value counts as no transform.
            default:
                return Transform.IDENTITY;
        }
    }

    // true when the slot holds a transform other than the identity
    public boolean hasTransform(PoseSlot slot)
    {
        // Uses equals, unlike applyPose, so an equal but separate identity instance also counts as
        // empty here.
        return !this.getTransform(slot).equals(Transform.IDENTITY);
    }

    public static final PoseTransforms EMPTY = new PoseTransforms();
    /**
     * Zero by default, so until changed they leave every applied transform as it is.
     */
    public static float pivotOffsetX = 0.0F;
    public static float pivotOffsetY = 0.0F;
    public static float pivotOffsetZ = 0.0F;
    public static float rotationOffsetX = 0.0F;
    public static float rotationOffsetY = 0.0F;
    public static float rotationOffsetZ = 0.0F;
    public static float scaleOffsetX = 0.0F;
    public static float scaleOffsetY = 0.0F;
    public static float scaleOffsetZ = 0.0F;
}
