/**
 * Computes sine by folding the angle toward [-π/2, π/2] using sin(π−x) = sin x, then takes
 * Math.sin near zero or Math.cos of the complement; cos is sine shifted by π/2.
 */
public class TrigMath {

    private static double reduceAngle(double d){
        double target = d % (2 * Math.PI);
        if(Math.abs(target) > Math.PI){
            target -= (2*Math.PI);
        }
        if(Math.abs(target) > (Math.PI / 2.0)){
            // For example, d = 2.5 exceeds π/2 and becomes π−2.5 ≈ 0.642, whose sine matches sin
            // 2.5 ≈ 0.598.
            target = Math.PI - target;
        }
        return target;
    }

    public static double sin(double d){
        double target = reduceAngle(d);
        double check = Math.abs(target);
        if(check <= (Math.PI / 4.0)){
            return Math.sin(target);
        }else{
            return Math.cos(Math.PI/2.0 - target);
        }
    }

    public static double cos(double d){
        return sin(d + (Math.PI / 2.0));
    }
}
