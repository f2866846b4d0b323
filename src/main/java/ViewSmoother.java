/**
 * Keeps an entity's render yaw trailing its smoothed yaw. While moving, the render yaw snaps to
 * the real yaw; when standing still, the allowed gap narrows to nothing. stillFrames and
 * lastPosition carry this between updates.
 */
public class ViewSmoother {
    private final Entity2 camera;
    private int stillFrames;
    private float lastPosition;

    public ViewSmoother(Entity2 entity2) {
        this.camera = entity2;
    }

    public void update() {
        String[] stringArray = World2.guard();
        double d = this.camera.posX - this.camera.prevX;
        double d2 = this.camera.posZ - this.camera.prevZ;
        // The squared horizontal step must exceed about 2.5e-7, a step of roughly 0.0005 per
        // update, to count as moving.
        if (stringArray == null && d * d + d2 * d2 > 2.500000277905201E-7) {
            this.camera.renderYaw = this.camera.yaw;
            this.camera.smoothYaw = this.clampDelta(this.camera.renderYaw, this.camera.smoothYaw, 75.0f);
            this.lastPosition = this.camera.smoothYaw;
            this.stillFrames = 0;
            return;
        }
        float n = 75.0f;
        if (stringArray == null) {
            if (Math.abs(this.camera.smoothYaw - this.lastPosition) > 15.0f) {
                this.stillFrames = 0;
                this.lastPosition = this.camera.smoothYaw;
            } else {
                ++this.stillFrames;
                // the allowed turn shrinks once the yaw has stayed still for more than 10 updates
                if (this.stillFrames > 10) {
                    // For example, 15 still updates give (1 - 5/10) * 75 = 37.5 degrees, and 20 or
                    // more give 0, so renderYaw then equals smoothYaw.
                    n = Math.max(1.0f - (float)(this.stillFrames - 10) / 10.0f, 0.0f) * 75.0f;
                }
            }
        }
        this.camera.renderYaw = this.clampDelta(this.camera.smoothYaw, this.camera.renderYaw, n);
    }

    /**
     * Returns the angle nearest f2 that lies within f3 degrees of f, using wrapped differences;
     * with f=100, f2=10, f3=75 the gap of 90 is cut to 75, giving 25.
     */
    private float clampDelta(float f, float f2, float f3) {
        String[] stringArray = World2.guard();
        float f4 = MathHelper.wrapDegrees(f - f2);
        if (stringArray != null) {
            if (!(f4 < -f3)) {
                f4 = f3;
            }
            return f - f4;
        }
        if (f4 < -f3) {
            f4 = -f3;
        }
        if (f4 >= f3) {
            f4 = f3;
        }
        return f - f4;
    }
}
