/**
 * The kinds of particle the world can spawn, each with the id that the world's listeners pass on
 * ({@code World2.spawnParticle}); the particle manager {@link Tasks} makes each through the factory
 * registered under it. Some take extra int parameters (a block state id, an item id and metadata).
 */
public enum ParticleType {
    EXPLOSION,
    CLOUD,
    SMOKE,
    SMOKE_LARGE,
    FLAME,
    LAVA,
    PORTAL,
    REDSTONE,
    NOTE,
    HEART,
    ANGRY_VILLAGER,
    CRIT,
    CRIT_MAGIC,
    SPELL,
    SPELL_INSTANT,
    SPELL_MOB,
    SPELL_MOB_AMBIENT,
    SPELL_WITCH,
    WAKE,
    FIREWORKS_SPARK,
    BUBBLE,
    /**
     * These two kinds read one parameter, the block state id.
     */
    BLOCK_CRACK(1),
    BLOCK_DUST(1),
    BARRIER,
    /** Crumbs of an item: the item id and its metadata. */
    ITEM_CRACK(2),
    /** Crumbs of the primary item. */
    ITEM_PRIMARY,
    /** Crumbs of the secondary item. */
    ITEM_SECONDARY,
    /** Water drops thrown up where something lands in water. */
    SPLASH,
    DRIP_WATER,
    DRIP_LAVA,
    /** A speck drifting along a turning heading: the speeds are its drift, life and turn. */
    DRIFT,
    /** A plain particle with an id the client issues. */
    PLAIN,
    /** The barrier's still quad, made through the client's texture manager. */
    TEXTURE,
    /** A giant creature's model looming over the view and fading out. */
    CREATURE_MODEL,
    /** Green sparks where bone meal is used. */
    HAPPY_VILLAGER;

    /** The name that the redstone wire's caller uses for the portal's drifting particle. */
    public static final ParticleType teleport = PORTAL;

    /** The name the snowball uses for the puff where it lands. */
    public static final ParticleType IMPACT = CLOUD;

    /** How many int parameters the kind reads (a block state id; an item id and metadata). */
    private final int argumentCount;

    /**
     * Kinds declared without a count read no parameters.
     */
    ParticleType() {
        this(0);
    }

    ParticleType(int argumentCount) {
        this.argumentCount = argumentCount;
    }

    /**
     * The id is the ordinal, so adding or reordering constants shifts the id of every kind after
     * that point.
     */
    public int getParticleID() {
        return this.ordinal();
    }

    public int getArgumentCount() {
        return this.argumentCount;
    }

    /** The kind of the id, or null for an id that names none. */
    public static ParticleType getParticleFromId(int id) {
        ParticleType[] types = values();
        // Negative and too large ids give null rather than throwing.
        return id >= 0 && id < types.length ? types[id] : null;
    }
}
