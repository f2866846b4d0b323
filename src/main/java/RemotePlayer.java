import com.mojang.authlib.GameProfile;

/**
 * Moves a player entity smoothly toward targets handed in through setInterpolationTarget, with
 * each onLivingUpdate covering a share of the remaining gap and easing camera bob and tilt from
 * the current motion. onUpdate derives limb swing from the horizontal distance moved and starts or
 * stops item use as eating begins or ends, tracked by pendingUpdate. Damage is accepted but not
 * applied, commands are refused, and chat goes to the client chat GUI. Several paths branch on
 * whether World2.getTags() returns null.
 */
public class RemotePlayer extends AbstractClientPlayer {
    /**
     * Set once the held item is put in use while eating, so use starts once and is cleared when
     * eating ends.
     */
    private boolean pendingUpdate;
    /**
     * Ticks left to reach the target; each onLivingUpdate moves 1/interpSteps of the remaining gap
     * and then decrements it.
     */
    private int interpSteps;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double targetYaw;
    private double targetPitch;

    public RemotePlayer(World2 world, GameProfile gameProfile) {
        super(world, gameProfile);
        this.stepHeight = 0.0f;
        this.noClip = true;
        this.renderOffsetY = 0.25f;
        this.renderDistanceWeight = 10.0;
    }

    @Override
    public boolean attackEntityFrom(DamageSource damageSource, float amount) {
        // Returns true without applying any damage or calling the parent.
        return true;
    }

    @Override
    public void setInterpolationTarget(double targetX, double targetY, double targetZ, float yaw, float pitch, int interpSteps, boolean flag) {
        this.targetX = targetX;
        this.targetY = targetY;
        this.targetZ = targetZ;
        this.targetYaw = yaw;
        this.targetPitch = pitch;
        this.interpSteps = interpSteps;
    }

    @Override
    public void onUpdate() {
        // Clears the 0.25 offset set in the constructor before the parent update runs.
        this.renderOffsetY = 0.0f;
        super.onUpdate();
        this.prevLimbSwingAmount = this.limbSwingAmount;
        final double deltaX = this.posX - this.prevX;
        String[] tags = World2.getTags();
        final double deltaZ = this.posZ - this.prevZ;
        // Horizontal distance moved this tick times 4, e.g. a 0.1-block step gives 0.4.
        float speed = MathHelper.sqrt(deltaX * deltaX + deltaZ * deltaZ) * 4.0f;
        if (tags != null) {
            if (speed == 1.0f) {
                this.clearItemInUse();
                this.pendingUpdate = false;
            }
            return;
        }
        // Capped at 1, so any step of 0.25 blocks or more gives full swing.
        if (speed > 1.0f) {
            speed = 1.0f;
        }
        // Eases 40% toward speed each tick; from 0 toward 1 it goes 0.4, then 0.64.
        this.limbSwingAmount += (speed - this.limbSwingAmount) * 0.4f;
        this.limbSwing += this.limbSwingAmount;
        // Starts using the selected stack for its max use duration once eating begins;
        // pendingUpdate stops a restart on later ticks.
        if (!this.pendingUpdate && this.isEating() && this.inventory.mainInventory[this.inventory.currentItem] != null) {
            final ItemStack itemStack = this.inventory.mainInventory[this.inventory.currentItem];
            this.setItemInUse(this.inventory.mainInventory[this.inventory.currentItem], itemStack.getItem().getMaxItemUseDuration(itemStack));
            this.pendingUpdate = true;
            return;
        }
        // Stops item use only after a start was recorded and eating has ended.
        if (!this.pendingUpdate || this.isEating()) {
            return;
        }
        this.clearItemInUse();
        this.pendingUpdate = false;
    }

    @Override
    public void onLivingUpdate() {
        final String[] tags = World2.getTags();
        if (tags == null) {
            if (this.interpSteps > 0) {
                // With target 3 blocks away and 3 steps left, the moves are 1, 1 and 1, landing
                // exactly on the target.
                final double nextX = this.posX + (this.targetX - this.posX) / this.interpSteps;
                final double nextY = this.posY + (this.targetY - this.posY) / this.interpSteps;
                final double nextZ = this.posZ + (this.targetZ - this.posZ) / this.interpSteps;
                // E.g. from 170 to -170 the raw delta of -340 wraps to 20, taking the shorter
                // turn.
                double yawDelta = this.targetYaw - this.yaw;
                // Wrap the yaw difference into [-180, 180)
                while (yawDelta < -180.0) {
                    yawDelta += 360.0;
                }
                while (yawDelta >= 180.0) {
                    yawDelta -= 360.0;
                }
                this.yaw = (float)(this.yaw + yawDelta / this.interpSteps);
                this.rotationPitch = (float)(this.rotationPitch + (this.targetPitch - this.rotationPitch) / this.interpSteps);
                --this.interpSteps;
                this.setPosition(nextX, nextY, nextZ);
                this.setRotation(this.yaw, this.rotationPitch);
            }
            this.prevCameraYaw = this.cameraYaw;
            this.updateArmSwingProgress();
        }
        float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        // Downward motion (negative motionY) gives a positive tilt.
        float tilt = (float)Math.atan(-this.motionY * 0.20000000298023224) * 15.0f;
        if (tags != null) {
            if (!(horizontalSpeed > 0.1f)) {
                tilt = 0.0f;
            }
        }
        else {
            // Bob is capped at 0.1 and zeroed in the air or when dead; tilt is zeroed on the
            // ground or when dead, so it shows only while airborne.
            if (horizontalSpeed > 0.1f) {
                horizontalSpeed = 0.1f;
            }
            if (!this.onGround || this.getHealth() <= 0.0f) {
                horizontalSpeed = 0.0f;
            }
            if (this.onGround || this.getHealth() <= 0.0f) {
                tilt = 0.0f;
            }
        }
        // Eases bob 40% and pitch 80% toward their targets each tick.
        this.cameraYaw += (horizontalSpeed - this.cameraYaw) * 0.4f;
        this.cameraPitch += (tilt - this.cameraPitch) * 0.8f;
    }

    @Override
    public void setInventorySlot(final int slot, final ItemStack itemStack) {
        final String[] tags = World2.getTags();
        // Slot 0 replaces the selected main-inventory stack; higher slots go to armorInventory at
        // slot - 1, e.g. slot 4 to index 3.
        if (slot == 0) {
            this.inventory.mainInventory[this.inventory.currentItem] = itemStack;
            if (tags == null) {
                return;
            }
        }
        this.inventory.armorInventory[slot - 1] = itemStack;
    }

    @Override
    public void addChatMessage(final ValueNode valueNode) {
        // Chat for this player goes straight to the local client's chat display.
        GameClient.getInstance().ingameGui.getChatGui().printChatMessage(valueNode);
    }

    @Override
    public boolean canUseCommand(final int permissionLevel, final String command) {
        // Refuses every command regardless of permission level.
        return false;
    }

    @Override
    public BlockPos2 getPosition() {
        // Offsets each coordinate by 0.5 before building the block position.
        return new BlockPos2(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5);
    }
}
