/*
 * Holds two flags and a list fixed at construction and returns them through getters. The list
 * reference is stored as given, not copied.
 */
import java.util.Collections;
import java.util.List;

public class OptionSettings implements Marker {

    private final boolean isAbleToUpgrade;
    private final boolean requiresWitherToAppear;
    private final List statusEffectsGranted;

    public OptionSettings(boolean isAbleToUpgrade, boolean requiresWitherToAppear, List statusEffectsGranted) {
        
    	this.isAbleToUpgrade = isAbleToUpgrade;
        this.requiresWitherToAppear = requiresWitherToAppear;
        this.statusEffectsGranted = statusEffectsGranted;
    }

    public boolean isFlagOne()
    {
        return isAbleToUpgrade;
    }

    public boolean isFlagTwo()
    {
        return requiresWitherToAppear;
    }

    public List getEntries()
    {
        // Returns a read-only view, so changes made through the caller's original list still show
        // through.
        return Collections.unmodifiableList(statusEffectsGranted);
    }
}
