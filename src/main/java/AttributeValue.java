/**
 * One entity's value of an attribute: a base value (the attribute's default until set), kept in the
 * attribute's range. Setting the maximum health's base keeps the health within it.
 */
public class AttributeValue {

    private final Entity2 owner;
    private final Attributes attribute;
    private double baseValue;

    public AttributeValue(Entity2 owner, Attributes attribute) {
        this.owner = owner;
        this.attribute = attribute;
        this.baseValue = attribute.getDefaultValue();
    }

    public double getBaseValue() {
        return this.baseValue;
    }

    public void setBaseValue(double value) {
        this.baseValue = value;
        // Only maxHealth cuts health down, and it uses the clamped value: a base of 10 with health
        // at 15 sets the health to 10.
        if (this.attribute == Attributes.maxHealth && this.owner.getHealth() > this.getValue()) {
            this.owner.setHealth((float) this.getValue());
        }
    }

    public double getValue() {
        // The base is stored unclamped and only reads are clamped, so a base of -5 reads as 0.
        return this.attribute.clamp(this.baseValue);
    }
}
