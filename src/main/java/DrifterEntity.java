/**
 * Entity that flies toward a target point and expires after a set number of ticks. readSpawnPacket
 * stores the target and picks the death outcome, and onUpdate reads these each tick. Each tick
 * onUpdate moves the entity by its motion, turns yaw and pitch toward the motion direction, and on
 * the server steers toward the target. It then emits trail particles, and after 80 server ticks it
 * dies, either spawning an item entity or playing a world event. If readSpawnPacket is never
 * called, the target fields keep their default of zero.
 */
public class DrifterEntity extends Entity3 {
    private double targetX;
    private double targetYaw;
    private double targetZ;
    /**
     * Counts server ticks since readSpawnPacket reset it; once it passes 80 the entity dies.
     */
    private int lifeTicks = 0;
    /**
     * Chosen in readSpawnPacket and read only at death in onUpdate, where true spawns an item
     * entity instead of playing the world event.
     */
    private boolean spinLeft;

    public DrifterEntity(World2 world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    @Override
    public void registerData() {}

    @Override
    public boolean isInRangeToRender(double distanceSq) {
        String[] note = World2.getNames();
        // Range is the render distance weight times 4, or 4 when NaN, then times 64; weight 1.0
        // gives 256 blocks.
        double v = this.renderDistanceWeight * 4.0D;
        boolean naN = Double.isNaN(v);
        if (note == null) {
            if (naN) {
                v = 4.0D;
            }

            v = v * 64.0D;
            // Compares squares so no square root is needed; with weight 1.0 the limit is 256
            // squared, 65536.
            return distanceSq < v * v;
        }

        return naN;
    }

    public DrifterEntity(World2 world, double x, double y, double z) {
        super(world);
        this.setSize(0.25F, 0.25F);
        this.setPosition(x, y, z);
    }

    public void readSpawnPacket(BlockPos2 pos) {
        double x = pos.getX();
        String[] note = World2.getNames();
        int y = pos.getY();
        double z = pos.getZ();
        double dx = x - this.posX;
        double dz = z - this.posZ;
        // Only horizontal distance counts; the target height plays no part in the clamp. Example:
        // at (0, 64, 0) with target (30, 70, 40), distance is 50, so the target becomes (7.2, 72,
        // 9.6).
        float distance = MathHelper.sqrt(dx * dx + dz * dz);
        if (note != null) {
            this.targetZ = z;
        } else if (distance > 12.0F) {
            // Far targets are clamped to 12 blocks in their direction, 8 blocks above the current height
            this.targetX = this.posX + dx / (double)distance * 12.0D;
            this.targetZ = this.posZ + dz / (double)distance * 12.0D;
            // onUpdate compares targetYaw with posY, so it holds a height.
            this.targetYaw = this.posY + 8.0D;
        } else {
            this.targetX = x;
            this.targetYaw = y;
            this.targetZ = z;
        }

        // Restarts the lifetime so each new target gets a full 80 ticks.
        this.lifeTicks = 0;
        int value = this.rand.nextInt(5);
        if (note == null) {
            // With note null, a roll of 0 gives false and 1 to 4 give true, so spinLeft is true
            // four times in five.
            value = value > 0 ? 1 : 0;
        }

        this.spinLeft = (value & 1) != 0;
    }

    @Override
    public void setVelocity(double x, double y, double z) {
        String[] note = World2.getNames();
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
        // Angles are seeded from the velocity only while the previous angles are still zero.
        // Example: x = 1, z = 0 gives a yaw of 90 degrees.
        if (this.prevRotationPitch == 0.0F) {
            if (note != null || this.prevRotationYaw == 0.0F) {
                float horizontalSpeed = MathHelper.sqrt(x * x + z * z);
                this.prevRotationYaw = this.yaw = (float)(MathHelper.atan2(x, z) * 180.0D / Math.PI);
                this.prevRotationPitch = this.rotationPitch = (float)(MathHelper.atan2(y, (double)horizontalSpeed) * 180.0D / Math.PI);
            }
        }
    }

    @Override
    public void onUpdate() {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        String[] note = World2.getNames();
        this.storePrevious();
        this.posX += this.motionX;
        this.posY += this.motionY;
        this.posZ += this.motionZ;
        // Taken before steering, so it is the speed the blend below starts from.
        float horizontalSpeed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        this.yaw = (float)(MathHelper.atan2(this.motionX, this.motionZ) * 180.0D / Math.PI);
        this.rotationPitch = (float)(MathHelper.atan2(this.motionY, (double)horizontalSpeed) * 180.0D / Math.PI);

        // Bring the previous angles within 180 degrees of the current ones, then smooth towards them
        rotation: {
            yawDown: {
                pitchUp: {
                    while(this.rotationPitch - this.prevRotationPitch < -180.0F) {
                        this.prevRotationPitch -= 360.0F;
                        if (note != null) {
                            break pitchUp;
                        }
                    }

                    while(this.rotationPitch - this.prevRotationPitch >= 180.0F) {
                        this.prevRotationPitch += 360.0F;
                        if (note != null) {
                            break yawDown;
                        }
                    }
                }

                // Example: prev 350, current 10 gives -340, so prev becomes -10 and the gap is 20.
                while(this.yaw - this.prevRotationYaw < -180.0F) {
                    this.prevRotationYaw -= 360.0F;
                    if (note != null) {
                        break rotation;
                    }
                }
            }

            while(this.yaw - this.prevRotationYaw >= 180.0F) {
                this.prevRotationYaw += 360.0F;
                if (note != null) {
                    break rotation;
                }
            }

            // Moves 20% of the way each tick; from prev 0 to 50 the result is 10.
            this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
            this.yaw = this.prevRotationYaw + (this.yaw - this.prevRotationYaw) * 0.2F;
        }

        double dx;
        double dy;
        if (note != null || !this.world.isRemote) {
            dx = this.targetX - this.posX;
            dy = this.targetZ - this.posZ;
            float targetDistance = (float)Math.sqrt(dx * dx + dy * dy);
            // Radians measured from the X axis, so cos feeds motionX and sin feeds motionZ below.
            float targetRotation = (float)MathHelper.atan2(dy, dx);
            // Speed eases toward the target distance by 0.25% of the gap per tick. Example: speed
            // 0.5 and distance 100 give 0.74875.
            double ySpeed = (double)horizontalSpeed + (double)(targetDistance - horizontalSpeed) * 0.0025D;
            if (note != null) {
                if (targetDistance < 1.0F) {
                    this.motionY += (1.0D - this.motionY) * (double)0.015F;
                }

                this.motionY += (-1.0D - this.motionY) * (double)0.015F;
            } else {
                // Within one block, horizontal and vertical speed both shrink by 20% each tick.
                if (targetDistance < 1.0F) {
                    ySpeed *= 0.8D;
                    this.motionY *= 0.8D;
                }

                this.motionX = Math.cos(targetRotation) * ySpeed;
                this.motionZ = Math.sin(targetRotation) * ySpeed;
                // Vertical motion closes about 1.5% of its gap to +1 below the target height, or
                // to -1 at or above it; from 0 that is about 0.015.
                if (this.posY < this.targetYaw) {
                    this.motionY += (1.0D - this.motionY) * (double)0.015F;
                } else {
                    this.motionY += (-1.0D - this.motionY) * (double)0.015F;
                }
            }
        }

        // Particles start a quarter of the motion vector behind the entity, trailing it.
        float magnitude = 0.25F;
        if (note == null && this.isInWater()) {
            for(int i = 0; i < 4; ++i) {
                this.world.spawnParticle(ParticleType.SPLASH, this.posX - this.motionX * (double)magnitude, this.posY - this.motionY * (double)magnitude, this.posZ - this.motionZ * (double)magnitude, this.motionX, this.motionY, this.motionZ, new int[0]);
            }
        } else {
            // Smoke is jittered by up to 0.3 blocks horizontally and placed half a block lower.
            this.world.spawnParticle(ParticleType.SMOKE, this.posX - this.motionX * (double)magnitude + this.rand.nextDouble() * 0.6D - 0.3D, this.posY - this.motionY * (double)magnitude - 0.5D, this.posZ - this.motionZ * (double)magnitude + this.rand.nextDouble() * 0.6D - 0.3D, this.motionX, this.motionY, this.motionZ, new int[0]);
        }

        boolean spawnItem = this.world.isRemote;
        if (note == null) {
            if (spawnItem) {
                // With note null, clients stop here; lifetime and death run only on the server.
                return;
            }

            this.setPosition(this.posX, this.posY, this.posZ);
            ++this.lifeTicks;
            // Keeps the entity alive through its first 80 counted ticks, so it dies on the 81st.
            if (this.lifeTicks <= 80 || this.world.isRemote) {
                return;
            }

            this.setDead();
            spawnItem = this.spinLeft;
        }

        if (spawnItem) {
            this.world.spawnEntityInWorld(new Particle3(this.world, this.posX, this.posY, this.posZ, new ItemStack(Blocks2.blockItem)));
            if (note == null) {
                // An item spawn replaces the world event rather than adding to it.
                return;
            }
        }

        this.world.playEvent(2003, new BlockPos2(this), 0);
    }

    /**
     * Both NBT methods are empty, so the target, lifetime and spinLeft are not saved.
     */
    @Override
    public void writeEntityToNBT(Collidable collidable) {
    }

    @Override
    public void readEntityFromNBT(Collidable collidable) {
    }

    @Override
    public float getBrightness(float partialTicks) {
        // Both lighting values are constants and ignore partialTicks.
        return 1.0f;
    }

    @Override
    public int getPackedLight(float partialTicks) {
        return 0xf000f0;
    }

    @Override
    public boolean canBeCollidedWith() {
        return false;
    }
}
