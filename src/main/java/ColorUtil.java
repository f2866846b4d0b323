/**
 * A sheep (the files call it ColorUtil): an animal that now and then lowers its head to graze. Its model reads how far
 * the head is lowered and how it is tilted while grazing.
 */
public class ColorUtil extends Animal {
    /** Ticks a graze lasts: four to lower the head, the middle to nibble, four to raise it. */
    public static final int GRAZE_TICKS = 40;

    /** Ticks left of the graze under way, 0 when not grazing. */
    protected int grazeTimer;

    /** The fleece colour, and whether it is shorn (a shorn sheep takes no dye). */
    private ConfigValue3 color = ConfigValue3.WHITE;
    protected boolean sheared;

    public ColorUtil(World2 world) {
        super(world);
        this.setSize(0.9F, 1.3F);
    }

    public boolean hasColor() {
        return this.sheared;
    }

    public ConfigValue3 getColor() {
        return this.color;
    }

    public void setColor(ConfigValue3 color) {
        this.color = color;
    }

    /** Starts a graze: the head goes down and comes back up over {@link #GRAZE_TICKS} ticks. */
    public void startGrazing() {
        this.grazeTimer = GRAZE_TICKS;
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (this.grazeTimer > 0) {
            --this.grazeTimer;
        }
    }

    /** How far the head is lowered, 0 (up) to 1 (down), between the last tick and this one. */
    public float getHeadOffset(float partialTicks) {
        // Interpolates between ticks: the timer counts down, so the partial tick is subtracted.
        float t = this.grazeTimer - partialTicks;
        if (this.grazeTimer <= 0) {
            return 0.0F;
        }
        // The first four ticks lower the head: t = 38 gives 0.5.
        if (t >= GRAZE_TICKS - 4) {
            return (GRAZE_TICKS - t) / 4.0F;
        }
        // The last four ticks raise it again: t = 2 gives 0.5; the middle stays fully down.
        return t < 4.0F ? Math.max(t, 0.0F) / 4.0F : 1.0F;
    }

    /** The head pitch in radians: bent down with a nibbling wobble while grazing, else the entity's pitch. */
    public float getHeadAngle(float partialTicks) {
        // The wobble runs only while the timer is 5 to 36, the middle of the graze.
        if (this.grazeTimer > 4 && this.grazeTimer <= GRAZE_TICKS - 4) {
            // t runs from about 1 down to 0 over the 32 middle ticks; 28.7 radians makes about 4.6
            // wobbles of 0.22 radians each way.
            float t = (this.grazeTimer - 4 - partialTicks) / (GRAZE_TICKS - 8);
            return (float) Math.PI / 5.0F + 0.22F * MathHelper.sin(t * 28.7F);
        }
        // While lowering and raising, the pitch stays at PI/5 (36 degrees); otherwise the entity's
        // pitch in degrees is turned into radians.
        return this.grazeTimer > 0 ? (float) Math.PI / 5.0F : this.rotationPitch * (float) Math.PI / 180.0F;
    }
}
