/**
 * Pairs a target entity with an integer priority for an owning Attributes; target and priority can
 * be reassigned, owner cannot.
 */
public class TargetCandidate {
    public Entity2 target;
    public int priority;
    public final Attributes owner;

    public TargetCandidate(Attributes attributes, Entity2 entity2, int i) {
        this.owner = attributes;
        this.target = entity2;
        this.priority = i;
    }
}
