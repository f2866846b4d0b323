/**
 * A level-1 goal that becomes active when the owner's state is positive or its target is within
 * distance 3 (squared distance under 9). On activation it stops navigation and keeps that target.
 * Each tick sets the owner's state to 1 while the kept target is within distance 7 and visible,
 * and to -1 otherwise; deactivation clears the target.
 */
public class TargetFollowGoal extends Switchable {
    public Player3 owner;
    public Entity2 target;

    public TargetFollowGoal(Player3 owner){
        this.owner = owner;
        setLevel(1);
    }

    @Override
    public boolean checkActive(){
        Entity2 currentTarget = owner.getTarget();
        return owner.getState() > 0 || (currentTarget != null && (owner.distanceSq(currentTarget) < 9.0D));
    }

    @Override
    public void onActivate() {
        owner.getNavigation().stop();
        target = owner.getTarget();
    }
    @Override
    public void onDeactivate() { target = null; }

    @Override
    public void onTick(){
        if(target == null)
            owner.setState(-1);
        else if (owner.distanceSq(target) > 49D)
            owner.setState(-1);
        else if(!owner.getSensing().canSee(target))
            owner.setState(-1);
        else
            owner.setState(1);
    }
}
