/**
 * A checked exception that carries a message and the Grid it concerns in the public owner field.
 */
public class LoadException extends Exception {

    public final Grid owner;

    public LoadException(Grid owner, String message) {
        super(message);
        this.owner = owner;
    }


}
