/**
 * A living entity: health up to a maximum, damage that lowers it (with a short time of immunity
 * after each hit) and death at zero, plus the head and body turn that renderers read.
 */
public abstract class Entity2 extends Entity3 {

    private float health;
    private float maxHealth = 20.0F;
    public int hurtResistantTime;
    public int deathTime;
    public float renderYaw;
    public float headYaw;
    /** The head's turn as the view follows it smoothly. */
    public float smoothYaw;
    public float bodyYaw;
    private Entity2 lastAttacker;
    private float absorption;

    public Entity2(World2 world) {
        super(world);
        this.health = this.maxHealth;
    }

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.maxHealth));
    }

    public float getMaxHealth() {
        return this.maxHealth;
    }

    public void setMaxHealth(float maxHealth) {
        this.maxHealth = maxHealth;
        this.setHealth(this.health);
    }

    public void heal(float amount) {
        if (this.health > 0.0F) {
            this.setHealth(this.health + amount);
        }
    }

    /** The scoreboard team of the entity (by its name), or null. */
    public ContentNode getContentNode() {
        return this.world == null ? null : this.world.getScoreboard().getPlayersTeam(this.getEntityName());
    }

    /** The health, without the absorption amount. */
    public float getBaseAmount() {
        return this.getHealth();
    }

    /** The absorption amount on top of the health. */
    public float getExtraAmount() {
        return this.getStackOffset();
    }

    /** Extra health that damage takes first (from absorption effects). */
    public float getStackOffset() {
        return this.absorption;
    }

    public void setStackOffset(float amount) {
        this.absorption = Math.max(0.0F, amount);
    }

    @Override
    public boolean isAlive() {
        return !this.isDead && this.health > 0.0F;
    }

    @Override
    public boolean isEntityAlive() {
        return this.isAlive();
    }

    public Entity2 getAttacker() {
        return this.lastAttacker;
    }

    /**
     * Takes damage unless still immune from the last hit or already dead; at zero health the entity
     * dies. True when the damage took effect.
     */
    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (this.world != null && this.world.isRemote || !this.isAlive() || amount <= 0.0F
                || this.hurtResistantTime > 0) {
            return false;
        }
        this.hurtResistantTime = 10;
        if (source.getEntity() instanceof Entity2) {
            this.lastAttacker = (Entity2) source.getEntity();
        }
        float absorbed = Math.min(this.absorption, amount);
        this.absorption -= absorbed;
        this.setHealth(this.health - (amount - absorbed));
        if (this.health <= 0.0F) {
            this.onDeath(source);
        }
        return true;
    }

    /** Called once when health reaches zero. */
    public void onDeath(DamageSource source) {
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        if (this.health <= 0.0F && ++this.deathTime >= 20) {
            this.setDead();
        }
    }
}
