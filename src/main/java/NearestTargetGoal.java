/**
 * Goal that targets the nearest entity found through the animal's attributes,
 * sometimes falling back to a second candidate.
 */
public class NearestTargetGoal extends ActorGoal {
    public Animal animal;
    public Entity2 target;

    public NearestTargetGoal(Animal animal) {
        super(animal, false, true);
        this.animal = animal;
        this.setLevel(1);
    }

    @Override
    public boolean shouldExecute() {
        Village attributes;
        if ((attributes = this.animal.getAttributes()) == null) {
            return false;
        }
        // The nearest candidate is tried first. A Player2 result ends the check at once, with no
        // fallback.
        this.target = attributes.findNearestTarget(this.animal);
        if (this.target instanceof Player2) {
            return false;
        }
        if (this.isSuitableTarget(this.target, false)) {
            return true;
        }
        // When the nearest candidate is unsuitable, there is about a 1 in 20 chance per call of
        // trying the fallback candidate.
        if (this.actor.getRandom().nextInt(20) != 0) {
            return false;
        }
        this.target = attributes.findFallbackTarget(this.animal);
        return this.isSuitableTarget(this.target, false);
    }

    @Override
    public void stop() {
        // The chosen target becomes the animal's attack target before the base stop logic runs.
        this.animal.setAttackTarget(this.target);
        super.stop();
    }
}
