public interface Describable2 {

    /**
     * Gets the name.
     *
     * @return The name
     */
    String getName();

    /**
     * Gets the descriptor.
     *
     * @return The entity related to this object
     */
    Entity3 getDescriptor();
}
