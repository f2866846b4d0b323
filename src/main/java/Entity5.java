import java.util.UUID;

/**
 * A change to an entity attribute (an effect's or an item's): its id, name, amount and how it
 * applies (0 adds the amount, 1 adds the amount times the base, 2 multiplies by one plus it).
 */
public class Entity5 {

    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;

    /**
     * The operation is stored as given; nothing here checks that it lies in 0 to 2.
     */
    public Entity5(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public double getAmount() {
        return this.amount;
    }

    public int getOperation() {
        return this.operation;
    }
}
