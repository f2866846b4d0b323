/**
 * Smoke particle whose constructor picks a light grey shade, a scale and a lifetime. Rendering
 * grows the particle from nothing over the first 1/32 of its life. Each update ages it, steps its
 * texture frame from 7 down toward 0, moves it with drag, pulls it toward a player within 2 units
 * below, and slows it more on the ground.
 */
public class SmokeParticle5 extends Particle2 {

  public float baseScale;

  public SmokeParticle5(World2 world, double x,
      double y, double z, double velX, double velY, double velZ) {
    super(world, x, y, z, 0D, 0D, 0D);
    float scaleMult = 2.5f;

    float red = (float)(Math.random() * 0.30000001192092896D);
    red = 1.0f - red;
    float green = red;
    float blue = red;

    // Whatever motion the superclass constructor left is cut to a tenth before the caller's
    // velocity is added.
    motionX *= 0.10000000149011612D;
    motionY *= 0.10000000149011612D;
    motionZ *= 0.10000000149011612D;
    motionX += velX;
    motionY += velY;
    motionZ += velZ;

    float colorMult = 0.75f;

    particleRed = red;
    particleGreen = green;
    particleBlue = blue;
    particleScale *= colorMult;
    particleScale *= scaleMult;

    baseScale = particleScale;

    // Random is in [0, 1), so this gives 7 to 26 ticks; times scaleMult 2.5 that is 17 to 65.
    particleMaxAge = (int)(8D / ((Math.random() * 0.8D) +
          0.3D));
    particleMaxAge = (int) ((float) particleMaxAge * scaleMult);

    canCollide = false;
  }


  @Override
  public void render(BufferBuilder buffer,
      Entity3 entity, float partialTicks, float rotX, float rotZ,
      float rotYZ, float rotXY, float rotXZ) {
    float ageMult = ((float)particleAge + partialTicks) / ((float)particleMaxAge);
    // Size reaches full scale after 1/32 of the lifetime; with maxAge 32, age 0 and partialTicks
    // 0.5 it is half size.
    ageMult = MathHelper.clamp(32F * ageMult, 0F, 1F);
    particleScale = baseScale * ageMult;
    super.render(buffer, entity, partialTicks, rotX, rotZ, rotYZ, rotXY,
                 rotXZ);
  }

  @Override
  public void update() {
    prevPosX = posX;
    prevPosY = posY;
    prevPosZ = posZ;
    if(particleAge++ >= particleMaxAge) {
      setDead();
    }
    // With maxAge 40, age 20 gives 7 - 160 / 40 = 3.
    int textureIndex = (7 - (particleAge * 8) / particleMaxAge);
    setParticleTextureIndex(textureIndex);
    move(motionX, motionY, motionZ);
    motionX *= 0.95999997854232788D;
    motionY *= 0.95999997854232788D;
    motionZ *= 0.95999997854232788D;
    Player2 player = world.findClosestPlayer(this, 2D);
    if(player != null && posY > player.posY) {
      posY += (player.posY - posY) * 0.2D;
      motionY += (player.motionY - motionY) * 0.2D;
      setPosition(posX, posY, posZ);
    }
    if(onGround) {
      motionX *= 0.69999998807907104D;
      motionZ *= 0.69999998807907104D;
    }
  }
}
