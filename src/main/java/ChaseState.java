public class ChaseState extends Switchable {
    private final GuardianEntity owner;
    private int tickCount;

    public ChaseState(final GuardianEntity owner) {
        this.owner = owner;
        setLevel(3);
    }

    @Override
    public boolean checkActive() {
        final Entity2 target = owner.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public boolean isActive() {
        // For a guardian that is not an elder, a target within distance 3 ends the chase.
        return super.isActive() && (owner.isElder() || owner.distanceSqTo(owner.getTarget()) > 9.0);
    }

    @Override
    public void onActivate() {
        // Starts at -10 so the status-21 step fires after ten ticks with the target in sight.
        tickCount = -10;
        owner.getNavigation().stop();
        owner.getLookHelper().follow(owner.getTarget(), 90.0F, 90.0F);
        owner.aggressive = true;
    }

    @Override
    public void onDeactivate() {
        // Clears the targeted entity and target so a later activation starts fresh.
        GuardianEntity.setTargetedEntity(owner, 0);
        owner.setTargetEntity(null);
        GuardianEntity.getWanderGoal(owner).reset();
    }

    @Override
    public void onTick() {
        final Entity2 target = owner.getTarget();
        owner.getNavigation().stop();
        owner.getLookHelper().follow(target, 90.0F, 90.0F);

        // Losing sight returns before counting, so tickCount does not advance.
        if(!owner.canSeeTarget(target)) {
            owner.setTargetEntity(null);
            return;
        }

        tickCount++;

        if(tickCount == 0) {
            GuardianEntity.setTargetedEntity(owner, owner.getTarget().getAgeOffset());

            owner.world.sendStatus(owner, (byte) 21);
        } else if(tickCount >= owner.getAttackInterval()) {
            // Damage is 1, plus 2 on HARD, plus 2 for an elder, so at most 5.
            float power = 1.0F;

            if(owner.world.getDifficulty() == Dimension.HARD) {
                power += 2.0F;
            }

            if(owner.isElder()) {
                power += 2.0F;
            }

            target.attack(DamageSource.causeMobDamage(owner, owner), power);
            target.attack(DamageSource.causeDamage(owner), (float) owner.getAttribute(Attributes.ATTACK_DAMAGE).getValue());
            
            // Clearing the target makes checkActive fail, so each chase attacks once.
            owner.setTargetEntity(null);
        } else if(tickCount >= 60 && tickCount % 20 == 0) {
            // no effect
        }

        super.onTick();
    }
}
