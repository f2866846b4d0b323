/**
 * A jumping, slime-like mob (the AI files call it Player).
 */
public class Player extends Mob {

    public Player(World2 world) {
        super(world);
    }
}
