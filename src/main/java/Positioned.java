/**
 * Extends Inventory with x, y and z getters and a World2 accessor.
 */
public interface Positioned extends Inventory {

    double getX();

    double getY();

    double getZ();

    World2 getPosition();
}
