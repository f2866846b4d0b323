/**
 * Combines Channel2 and Nameable without adding any members.
 */
public abstract interface ContainerHolder extends Channel2, Nameable {
}
