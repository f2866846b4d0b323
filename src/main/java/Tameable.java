/**
 * An animal a player can tame: it keeps its owner's name, and is tame once it has one.
 */
public abstract class Tameable extends Animal {

    private String ownerName = "";

    public Tameable(World2 world) {
        super(world);
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public void setOwnerName(String ownerName) {
        // Null is stored as the empty string, so the name is never null and hasOwner reads it as
        // no owner.
        this.ownerName = ownerName == null ? "" : ownerName;
    }

    public boolean hasOwner() {
        return !this.ownerName.isEmpty();
    }

    /** A tame one set on its own owner lets the target go. */
    public static void applyTo(Tameable tameable, Entity2 target) {
        // The hasOwner check keeps an ownerless one from matching a target whose name is also
        // empty.
        if (target != null && tameable.hasOwner() && tameable.ownerName.equals(target.getName())) {
            tameable.setAttackTarget(null);
        }
    }

    public boolean isTamed() {
        return this.hasOwner();
    }
}
