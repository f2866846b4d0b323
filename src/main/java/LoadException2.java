/**
 * Checked exception that carries an optional message and no cause.
 */
public class LoadException2 extends Exception {

    public LoadException2() {
        super();
    }

    public LoadException2(String msg) {
        super(msg);
    }

}
