/**
 * Tag holding one int, public so holders read and change it directly.
 */
public class BruteTag implements Tagged2 {

    public int value;

    public BruteTag(int value) {
        this.value = value;
    }
}
