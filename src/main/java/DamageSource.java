/**
 * What hurt an entity: a named kind of damage and, for attacks, the entity that dealt it.
 */
public class DamageSource {

    /**
     * The fallback source has the plain "generic" type, with no entity and no flags.
     */
    public static final DamageSource NONE = new DamageSource("generic");
    public static final DamageSource drown = new DamageSource("drown").setDamageBypassesArmor();
    public static final DamageSource inFire = new DamageSource("inFire").setFireDamage();
    public static final DamageSource fall = new DamageSource("fall").setDamageBypassesArmor();

    public final String damageType;
    private final Entity3 entity;
    /**
     * These flags are set only by this class's constants and factories, because the setters are
     * private.
     */
    private boolean bypassesArmor;
    private boolean fireDamage;
    private boolean projectile;

    public DamageSource(String damageType) {
        this(damageType, null);
    }

    public DamageSource(String damageType, Entity3 entity) {
        this.damageType = damageType;
        this.entity = entity;
    }

    /** Damage dealt by an entity's attack. */
    public static DamageSource causeDamage(String type, Entity3 attacker) {
        return new DamageSource(type, attacker);
    }

    public static DamageSource causeMobDamage(Entity2 mob) {
        return new DamageSource("mob", mob);
    }

    /** Magic dealt by the source on behalf of the indirect entity (a guardian's beam): armour doesn't help. */
    public static DamageSource causeMobDamage(Entity3 source, Entity3 indirect) {
        // The source argument is not stored. The indirect entity becomes the entity that dealt the
        // damage.
        return new DamageSource("indirectMagic", indirect).setDamageBypassesArmor();
    }

    public static DamageSource causeDamage(Entity2 mob) {
        // Same as causeMobDamage(Entity2): type "mob" with the mob as its entity.
        return causeMobDamage(mob);
    }

    public static DamageSource fromProjectile(Entity3 projectile, Entity3 shooter) {
        // With no shooter, the projectile itself counts as the entity that dealt the damage.
        DamageSource source = new DamageSource("arrow", shooter == null ? projectile : shooter);
        source.projectile = true;
        return source;
    }

    /** The entity that dealt the damage, or null. */
    public Entity3 getEntity() {
        return this.entity;
    }

    public String getDamageType() {
        return this.damageType;
    }

    private DamageSource setDamageBypassesArmor() {
        this.bypassesArmor = true;
        return this;
    }

    private DamageSource setFireDamage() {
        this.fireDamage = true;
        return this;
    }

    public boolean isUnblockable() {
        return this.bypassesArmor;
    }

    public boolean isFireDamage() {
        return this.fireDamage;
    }

    public boolean isProjectile() {
        return this.projectile;
    }
}
