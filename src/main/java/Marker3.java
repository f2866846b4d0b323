/**
 * An armour stand: a still figure whose head, body, arms and legs hold a set pose (rotations in degrees), with
 * arms shown or not and a base plate that may be hidden. Its models read the pose.
 */
public class Marker3 extends Entity2 {
    /**
     * Every body part starts with this one shared instance.
     */
    private static final FloatVec3 STRAIGHT = new FloatVec3(0.0F, 0.0F, 0.0F);

    private FloatVec3 headRotation = STRAIGHT;
    private FloatVec3 bodyRotation = STRAIGHT;
    private FloatVec3 leftArmRotation = STRAIGHT;
    private FloatVec3 rightArmRotation = STRAIGHT;
    private FloatVec3 leftLegRotation = STRAIGHT;
    private FloatVec3 rightLegRotation = STRAIGHT;
    /**
     * Both start false: arms not shown, base plate shown.
     */
    private boolean showArms;
    private boolean noBasePlate;

    public Marker3(World2 world) {
        super(world);
        this.setSize(0.5F, 1.975F);
    }

    /** Sets the pose of head, body, left and right arm, left and right leg. */
    public void setPose(FloatVec3 head, FloatVec3 body, FloatVec3 leftArm, FloatVec3 rightArm, FloatVec3 leftLeg, FloatVec3 rightLeg) {
        // The vectors are stored as given, not copied. A null is kept and later returned by the
        // getter.
        this.headRotation = head;
        this.bodyRotation = body;
        this.leftArmRotation = leftArm;
        this.rightArmRotation = rightArm;
        this.leftLegRotation = leftLeg;
        this.rightLegRotation = rightLeg;
    }

    public void setShowArms(boolean showArms) {
        this.showArms = showArms;
    }

    public void setNoBasePlate(boolean noBasePlate) {
        this.noBasePlate = noBasePlate;
    }

    public FloatVec3 getHeadRotation() {
        return this.headRotation;
    }

    public FloatVec3 getBodyRotation() {
        return this.bodyRotation;
    }

    public FloatVec3 getLeftArmRotation() {
        return this.leftArmRotation;
    }

    public FloatVec3 getRightArmRotation() {
        return this.rightArmRotation;
    }

    public FloatVec3 getLeftLegRotation() {
        return this.leftLegRotation;
    }

    public FloatVec3 getRightLegRotation() {
        return this.rightLegRotation;
    }

    /** Whether the arms show. */
    public boolean armsRaised() {
        // Gives showArms exactly as setShowArms set it.
        return this.showArms;
    }

    /** Whether the base plate is hidden. */
    public boolean isSkirtHidden() {
        // Gives noBasePlate exactly as setNoBasePlate set it.
        return this.noBasePlate;
    }
}
