/**
 * Interface of objects used for checking whether a condition has been met.
 */
public interface ConditionCheck {
	/**
	 * @return true if the condition has been met
	 */
	boolean isMet();
}
