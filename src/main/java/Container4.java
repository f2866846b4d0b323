/**
 * An enchantment: its id, how often it is chosen, its levels, and what it does at a level (protection
 * against a kind of damage, extra damage to a kind of creature, a hook when its wearer hits or is hit).
 * {@link #entries} holds every enchantment.
 */
public class Container4 {

    /**
     * Filled by the constructor, so this array must stay declared above the enchantment constants.
     * An id outside 0 to 255 makes class initialisation throw.
     */
    private static final Container4[] BY_ID = new Container4[256];

    public static final Container4 PROTECTION = new Container4(0, 10, "protect.all", 4) {
        @Override
        public int getIntModifier(int level, DamageSource source) {
            // Level 4 gives (6 + 16) / 3 * 0.75 = 5.5, cut to 5; unblockable damage gets 0.
            return source.isUnblockable() ? 0 : (int) ((6 + level * level) / 3.0F * 0.75F);
        }
    };
    public static final Container4 FIRE_PROTECTION = new Container4(1, 5, "protect.fire", 4) {
        @Override
        public int getIntModifier(int level, DamageSource source) {
            // Level 4 gives (6 + 16) / 3 * 1.25 = 9.17, cut to 9.
            return source.isFireDamage() ? (int) ((6 + level * level) / 3.0F * 1.25F) : 0;
        }
    };
    public static final Container4 THORNS = new Container4(7, 1, "thorns", 3) {
        @Override
        public void onHurt(Entity2 wearer, Entity3 attacker, int level) {
            // 15% chance per level, 45% at level 3; the damage dealt is 1 to 4.
            if (attacker != null && wearer.getRandom().nextFloat() < 0.15F * level) {
                attacker.attackEntityFrom(DamageSource.causeDamage("thorns", wearer), 1 + wearer.getRandom().nextInt(4));
            }
        }
    };
    public static final Container4 SHARPNESS = new Container4(16, 10, "damage.all", 5) {
        @Override
        public float getFloatModifier(int level, TargetType target) {
            // Applies to every target: level 5 gives 6.25.
            return level * 1.25F;
        }
    };
    public static final Container4 SMITE = new Container4(17, 5, "damage.undead", 5) {
        @Override
        public float getFloatModifier(int level, TargetType target) {
            return target == TargetType.UNDEAD ? level * 2.5F : 0.0F;
        }
    };
    public static final Container4 BANE_OF_ARTHROPODS = new Container4(18, 5, "damage.arthropods", 5) {
        @Override
        public float getFloatModifier(int level, TargetType target) {
            return target == TargetType.ARTHROPOD ? level * 2.5F : 0.0F;
        }
    };
    public static final Container4 EFFICIENCY = new Container4(32, 10, "digging", 5);
    public static final Container4 UNBREAKING = new Container4(34, 5, "durability", 3);
    /** Mined blocks drop themselves; not among the random enchantments yet. */
    public static final Container4 SILK_TOUCH = new Container4(33, 1, "untouching", 1);
    /** More drops from mined blocks; not among the random enchantments yet. */
    public static final Container4 FORTUNE = new Container4(35, 2, "lootBonusDigger", 3);

    /**
     * Only these eight are listed; SILK_TOUCH and FORTUNE are found only through getById.
     */
    public static final Container4[] entries = {PROTECTION, FIRE_PROTECTION, THORNS, SHARPNESS, SMITE,
        BANE_OF_ARTHROPODS, EFFICIENCY, UNBREAKING};

    public final int id;
    private final int weight;
    private final String name;
    private final int maxLevel;

    public Container4(int id, int weight, String name, int maxLevel) {
        this.id = id;
        this.weight = weight;
        this.name = name;
        this.maxLevel = maxLevel;
        BY_ID[id] = this;
    }

    public static Container4 getById(int id) {
        // Ids outside 0 to 255, or never registered, give null.
        return id >= 0 && id < BY_ID.length ? BY_ID[id] : null;
    }

    /** How often it is chosen among the others. */
    public int totalWeight() {
        return this.weight;
    }

    public int getMinLevel() {
        // Levels run from 1 up to getMaxLevel.
        return 1;
    }

    public int getMaxLevel() {
        return this.maxLevel;
    }

    public String getName() {
        return "enchantment." + this.name;
    }

    /** Armour points of protection the level gives against the damage. */
    public int getIntModifier(int level, DamageSource source) {
        return 0;
    }

    /** Extra damage the level deals to the kind of creature. */
    public float getFloatModifier(int level, TargetType target) {
        return 0.0F;
    }

    /** The holder hit the target with it. */
    public void onHit(Entity2 holder, Entity3 target, int level) {
    }

    /** The wearer was hurt by the attacker. */
    public void onHurt(Entity2 wearer, Entity3 attacker, int level) {
    }
}
