/**
 * A potion effect kind: its id in the table of 32, its name, whether it is harmful, its colour, and
 * what it does while active (the ticks it acts on, the attribute changes it makes).
 */
public class NumericValue {

    /** Every effect by id; free ids hold null. */
    public static final NumericValue[] potionTypes = new NumericValue[32];

    /**
     * These are created after potionTypes in textual order. If the array were moved below them, it
     * would still be null when the constructor registers them.
     */
    public static final NumericValue speed = new NumericValue(1, new ResourceLocation("speed"), false, 8171462);
    public static final NumericValue strength = new NumericValue(5, new ResourceLocation("strength"), false, 9643043);
    public static final NumericValue regeneration = new NumericValue(10, new ResourceLocation("regeneration"), false,
            13458603);
    public static final NumericValue resistance = new NumericValue(11, new ResourceLocation("resistance"), false,
            10044730);
    public static final NumericValue fireResistance = new NumericValue(12, new ResourceLocation("fire_resistance"),
            false, 14981690);
    public static final NumericValue invisibility = new NumericValue(14, new ResourceLocation("invisibility"), false,
            8356754);
    public static final NumericValue weakness = new NumericValue(18, new ResourceLocation("weakness"), true, 4738376);
    public static final NumericValue poison = new NumericValue(19, new ResourceLocation("poison"), true, 5149489);
    public static final NumericValue absorption = new NumericValue(22, new ResourceLocation("absorption"), false,
            2445989);

    /** The effects a golden apple gives, in the order its food item lists them. */
    public static final NumericValue FIRST_EFFECT = absorption;
    public static final NumericValue SECOND_EFFECT = regeneration;
    public static final NumericValue THIRD_EFFECT = resistance;
    public static final NumericValue FOURTH_EFFECT = fireResistance;
    /** The effect whose attribute change scales against its level. */
    public static final NumericValue SYNERGY = weakness;

    public final int id;
    /** The kind's group for attribute scaling: its id. */
    public final int category;
    private final ResourceLocation location;
    private final boolean isBadEffect;
    private final int liquidColor;

    public NumericValue(int id, ResourceLocation location, boolean isBadEffect, int liquidColor) {
        // A second kind with a taken id throws. An id outside 0 to 31 fails on the array index.
        if (potionTypes[id] != null) {
            throw new IllegalStateException("Potion id taken: " + id);
        }
        this.id = id;
        // The category is always the id.
        this.category = id;
        this.location = location;
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
        // Registering here fills the table as the static fields above are created.
        potionTypes[id] = this;
    }

    /** The effect with the id, or null. */
    public static NumericValue getById(int id) {
        // An id out of range gives null instead of throwing.
        return id >= 0 && id < potionTypes.length ? potionTypes[id] : null;
    }

    public ResourceLocation getLocation() {
        return this.location;
    }

    public boolean isBadEffect() {
        return this.isBadEffect;
    }

    public int getLiquidColor() {
        return this.liquidColor;
    }

    /** Whether the effect acts once, all at once (healing), rather than over time. */
    public boolean isSolid() {
        return false;
    }

    /**
     * Whether the effect acts on this tick, given the ticks left and its amplifier: regeneration every
     * 50 ticks and poison every 25, twice as often per level; the others act through attributes.
     */
    public boolean isEnabled(int duration, int amplifier) {
        // Regeneration acts every 50 >> amplifier ticks, and poison every 25 >> amplifier;
        // amplifier 1 gives 25 and 12. An interval that shifts down to 0 acts every tick. Other
        // kinds use -1 and never act.
        int interval = this == regeneration ? 50 >> amplifier : this == poison ? 25 >> amplifier : -1;
        return interval > 0 ? duration % interval == 0 : interval == 0;
    }

    /** One action on the entity: regeneration heals and poison hurts (not below one health). */
    public void performEffect(Entity2 entity, int amplifier) {
        // Regeneration heals only below max health; poison hurts only above 1 health.
        if (this == regeneration && entity.getHealth() < entity.getMaxHealth()) {
            entity.heal(1.0F);
        } else if (this == poison && entity.getHealth() > 1.0F) {
            entity.attackEntityFrom(new DamageSource("magic"), 1.0F);
        }
    }

    /** Applies the effect's attribute changes to the entity when it starts. */
    public void allocateSlot(Entity2 entity, Registry attributes, int amplifier) {
    }

    /** Takes the effect's attribute changes off the entity when it ends. */
    public void releaseSlot(Entity2 entity, Registry attributes, int amplifier) {
        // Ending runs update, so a kind gives what its end leaves behind there.
        this.update(entity, attributes, amplifier);
    }

    /** What the effect's end leaves the entity with; plain effects leave it as it is. */
    public void update(Entity2 entity, Registry attributes, int amplifier) {
    }

    /** The modifier's amount at the level (0 is level one): the amount once per level. */
    public double scaleFor(int level, Entity5 modifier) {
        // Level 0 gives the amount once and level 2 gives it three times; an amount of -4 at level
        // 1 gives -8.
        return modifier.getAmount() * (level + 1);
    }

    @Override
    public String toString() {
        // The location's path after "effect.".
        return "effect." + this.location.getPath();
    }
}
