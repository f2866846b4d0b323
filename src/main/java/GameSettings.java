/*
 * Holds a flat set of tunable game values with hard-coded defaults, and converts them to and from
 * JSON through one shared Gson instance that routes GameSettings through a custom type adapter.
 * The field initializers and resetDefaults assign the same defaults, so a freshly constructed
 * object and a reset one match field for field. fromJson turns any exception thrown while parsing
 * into a default instance, and toString writes the current state with the same Gson. Equality and
 * hashing both read every instance field. A new field therefore has to be added to the
 * declarations, resetDefaults, isEqualTo and computeHash together to keep them in step.
 */
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GameSettings
{
  /**
   * Static and shared by every instance. Both fromJson and toString go through it, so the adapter
   * registered for GameSettings.class handles this type in both directions.
   */
  public static final Gson gson = new GsonBuilder()
    .registerTypeAdapter(GameSettings.class, new GameSettingsTypeAdapter())
    .create();

  /**
   * Each default here is repeated in resetDefaults. The constructor body runs after these
   * initializers and calls resetDefaults, so if the two ever differ, constructed objects end up
   * with the resetDefaults value.
   */
  public float baseWidth = 684.412F;
  public float baseHeight = 684.412F;
  public float mapWidth = 512.0F;
  public float mapHeight = 512.0F;
  public float tileWidth = 200.0F;
  public float tileHeight = 200.0F;
  public float friction = 0.5F;
  public float cameraWidth = 80.0F;
  public float cameraHeight = 160.0F;
  public float viewportWidth = 80.0F;
  public float jumpHeight = 8.5F;
  public float moveSpeed = 12.0F;
  public float zoomLevel = 1.0F;
  public float offsetX = 0.0F;
  public float masterVolume = 1.0F;
  public float offsetY = 0.0F;
  public int layerMask = 63;
  public boolean smoothing = true;
  public boolean vsync = true;
  public int gridCount = 8;
  public boolean borderless = true;
  public boolean showHud = true;
  public boolean playMusic = true;
  public boolean playSounds = true;
  public boolean showFps = true;
  public boolean antialias = true;
  public boolean shadows = true;
  public int particleCount = 4;
  public boolean loopAnimations = true;
  public int pixelsPerUnit = 80;
  public boolean debugDraw = false;
  public int targetLayer = -1;
  public int spriteSheetCols = 4;
  public int spriteSheetRows = 4;
  public int spawnInterval = 33;
  public int enemyCap = 10;
  public int startLevel = 0;
  public int textureSize = 256;
  public int hitRadius = 33;
  public int ammoCount = 8;
  public int lives = 0;
  public int atlasSize = 256;
  public int ringRadius = 33;
  public int comboWindow = 10;
  public int scoreOffset = 0;
  public int bulletSpeed = 80;
  public int fireDelay = 33;
  public int reloadTicks = 10;
  public int sortOrder = 0;
  public int dashDistance = 80;
  public int dashCooldown = 33;
  public int dashSpeedTicks = 10;
  public int menuIndex = 0;
  public int pauseMenuWidth = 80;
  public int bossLevel = 17;
  public int bossHealth = 20;
  public int checkpointIndex = 0;
  public int particleLimit = 128;
  public int trailLength = 9;
  public int trailSpacing = 20;
  public int trailStyle = 0;
  public int projectileLimit = 64;
  public int stepSound = 9;
  public int difficulty = 2;
  public int hintLevel = 0;
  public int tooltipDelay = 32;
  public int ambientCount = 8;
  public int fogDensity = 8;
  public int fogMode = 0;
  public int cullDistance = 16;
  public int lodLevels = 8;
  public int playerCount = 1;
  public int aiLevel = 0;
  public int chunkSize = 16;
  public int retryLimit = 7;
  public int windowMode = 1;
  public int saveSlots = 16;
  public int autosaveSlots = 16;

  // An empty string or unparsable JSON yields the default settings.
  public static GameSettings fromJson(String json) {
    // json must be non-null, because length() on null throws NullPointerException before the try
    // block can catch it. The empty string returns defaults without touching Gson.
    if (json.length() == 0) {
      return new GameSettings();
    }
    try {
      // Any Exception thrown while parsing, such as malformed JSON or a failure inside the type
      // adapter, lands in the catch below. When parsing does not throw, whatever Gson returns is
      // passed back unchanged.
      return gson.fromJson(json, GameSettings.class);
    } catch (Exception e) {
      // Nothing from a failed parse survives: the caller gets all defaults, not a mix of parsed
      // and default values.
      return new GameSettings();
    }
  }

  @Override
  public String toString() {
    // Serializes through the same Gson, so the output follows the custom adapter's layout. Whether
    // that text parses back to an equal object depends on that adapter.
    return gson.toJson(this);
  }

  /**
   * The field initializers have already run when this body starts, so resetDefaults writes the
   * same values a second time, and its values are the ones that take effect.
   */
  public GameSettings() {
    resetDefaults();
  }

  /**
   * Restores every instance field to its default in place, so anyone holding a reference to this
   * object sees the change. These assignments must stay identical to the field initializers for
   * new and reset objects to compare equal.
   */
  public void resetDefaults() {
    this.baseWidth = 684.412F;
    this.baseHeight = 684.412F;
    this.mapWidth = 512.0F;
    this.mapHeight = 512.0F;
    this.tileWidth = 200.0F;
    this.tileHeight = 200.0F;
    this.friction = 0.5F;
    this.cameraWidth = 80.0F;
    this.cameraHeight = 160.0F;
    this.viewportWidth = 80.0F;
    this.jumpHeight = 8.5F;
    this.moveSpeed = 12.0F;
    this.zoomLevel = 1.0F;
    this.offsetX = 0.0F;
    this.masterVolume = 1.0F;
    this.offsetY = 0.0F;
    this.layerMask = 63;
    this.smoothing = true;
    this.vsync = true;
    this.gridCount = 8;
    this.borderless = true;
    this.showHud = true;
    this.playMusic = true;
    this.playSounds = true;
    this.showFps = true;
    this.antialias = true;
    this.shadows = true;
    this.particleCount = 4;
    this.loopAnimations = true;
    this.pixelsPerUnit = 80;
    this.debugDraw = false;
    this.targetLayer = -1;
    this.spriteSheetCols = 4;
    this.spriteSheetRows = 4;
    this.spawnInterval = 33;
    this.enemyCap = 10;
    this.startLevel = 0;
    this.textureSize = 256;
    this.hitRadius = 33;
    this.ammoCount = 8;
    this.lives = 0;
    this.atlasSize = 256;
    this.ringRadius = 33;
    this.comboWindow = 10;
    this.scoreOffset = 0;
    this.bulletSpeed = 80;
    this.fireDelay = 33;
    this.reloadTicks = 10;
    this.sortOrder = 0;
    this.dashDistance = 80;
    this.dashCooldown = 33;
    this.dashSpeedTicks = 10;
    this.menuIndex = 0;
    this.pauseMenuWidth = 80;
    this.bossLevel = 17;
    this.bossHealth = 20;
    this.checkpointIndex = 0;
    this.particleLimit = 128;
    this.trailLength = 9;
    this.trailSpacing = 20;
    this.trailStyle = 0;
    this.projectileLimit = 64;
    this.stepSound = 9;
    this.difficulty = 2;
    this.hintLevel = 0;
    this.tooltipDelay = 32;
    this.ambientCount = 8;
    this.fogDensity = 8;
    this.fogMode = 0;
    this.cullDistance = 16;
    this.lodLevels = 8;
    this.playerCount = 1;
    this.aiLevel = 0;
    this.chunkSize = 16;
    this.retryLimit = 7;
    this.windowMode = 1;
    this.saveSlots = 16;
    this.autosaveSlots = 16;
  }

  @Override
  public boolean equals(Object o) {
    // Delegates to isEqualTo, which compares every instance field. hashCode stays consistent with
    // it through computeHash.
    return isEqualTo(o);
  }

  @Override
  public int hashCode() {
    // Equal objects hash equally because computeHash reads the same fields that isEqualTo
    // compares.
    return computeHash();
  }

  public RenderSettings copy() {
    // Passes this object and a null second argument to the RenderSettings constructor. The result
    // is a RenderSettings, not a GameSettings, so it never equals this object under isEqualTo's
    // exact class check.
    return new RenderSettings(this, null);
  }

  private boolean isEqualTo(Object paramObject) {
    // The same reference returns true without reading any field.
    if (this == paramObject) {
      return true;
    }
    // Uses an exact class match rather than instanceof. A subclass instance is therefore never
    // equal to a plain GameSettings, even with identical field values, which keeps equality
    // symmetric.
    if (paramObject == null || getClass() != paramObject.getClass()) {
      return false;
    }
    GameSettings gameSettings = (GameSettings)paramObject;
    // The checks run in a fixed order that differs from declaration order. That order only decides
    // which mismatch is found first, not the result, because each branch returns false on the
    // first difference.
    if (this.dashSpeedTicks != gameSettings.dashSpeedTicks) {
      return false;
    }
    if (this.pauseMenuWidth != gameSettings.pauseMenuWidth) {
      return false;
    }
    if (this.menuIndex != gameSettings.menuIndex) {
      return false;
    }
    if (this.dashCooldown != gameSettings.dashCooldown) {
      return false;
    }
    // Float.compare, rather than !=, treats NaN as equal to NaN and treats 0.0F and -0.0F as
    // different. For example, a jumpHeight of 0.0F on one object and -0.0F on the other makes them
    // unequal.
    if (Float.compare(gameSettings.jumpHeight, this.jumpHeight) != 0) {
      return false;
    }
    if (Float.compare(gameSettings.offsetX, this.offsetX) != 0) {
      return false;
    }
    if (Float.compare(gameSettings.zoomLevel, this.zoomLevel) != 0) {
      return false;
    }
    if (Float.compare(gameSettings.offsetY, this.offsetY) != 0) {
      return false;
    }
    if (Float.compare(gameSettings.masterVolume, this.masterVolume) != 0) {
      return false;
    }
    if (this.spriteSheetCols != gameSettings.spriteSheetCols) {
      return false;
    }
    if (this.bossHealth != gameSettings.bossHealth) {
      return false;
    }
    if (this.particleLimit != gameSettings.particleLimit) {
      return false;
    }
    if (this.checkpointIndex != gameSettings.checkpointIndex) {
      return false;
    }
    if (this.bossLevel != gameSettings.bossLevel) {
      return false;
    }
    if (Float.compare(gameSettings.baseWidth, this.baseWidth) != 0) {
      return false;
    }
    if (Float.compare(gameSettings.friction, this.friction) != 0) {
      return false;
    }
    if (Float.compare(gameSettings.tileWidth, this.tileWidth) != 0) {
      return false;
    }
    if (Float.compare(gameSettings.tileHeight, this.tileHeight) != 0) {
      return false;
    }
    if (this.playerCount != gameSettings.playerCount) {
      return false;
    }
    if (this.chunkSize != gameSettings.chunkSize) {
      return false;
    }
    if (this.aiLevel != gameSettings.aiLevel) {
      return false;
    }
    if (this.lodLevels != gameSettings.lodLevels) {
      return false;
    }
    if (this.reloadTicks != gameSettings.reloadTicks) {
      return false;
    }
    if (this.dashDistance != gameSettings.dashDistance) {
      return false;
    }
    if (this.sortOrder != gameSettings.sortOrder) {
      return false;
    }
    if (this.fireDelay != gameSettings.fireDelay) {
      return false;
    }
    if (this.enemyCap != gameSettings.enemyCap) {
      return false;
    }
    if (this.textureSize != gameSettings.textureSize) {
      return false;
    }
    if (this.startLevel != gameSettings.startLevel) {
      return false;
    }
    if (this.spawnInterval != gameSettings.spawnInterval) {
      return false;
    }
    if (this.gridCount != gameSettings.gridCount) {
      return false;
    }
    if (this.targetLayer != gameSettings.targetLayer) {
      return false;
    }
    if (this.difficulty != gameSettings.difficulty) {
      return false;
    }
    if (this.tooltipDelay != gameSettings.tooltipDelay) {
      return false;
    }
    if (this.hintLevel != gameSettings.hintLevel) {
      return false;
    }
    if (this.stepSound != gameSettings.stepSound) {
      return false;
    }
    if (this.comboWindow != gameSettings.comboWindow) {
      return false;
    }
    if (this.bulletSpeed != gameSettings.bulletSpeed) {
      return false;
    }
    if (this.scoreOffset != gameSettings.scoreOffset) {
      return false;
    }
    if (this.ringRadius != gameSettings.ringRadius) {
      return false;
    }
    if (this.ammoCount != gameSettings.ammoCount) {
      return false;
    }
    if (this.atlasSize != gameSettings.atlasSize) {
      return false;
    }
    if (this.lives != gameSettings.lives) {
      return false;
    }
    if (this.hitRadius != gameSettings.hitRadius) {
      return false;
    }
    if (Float.compare(gameSettings.baseHeight, this.baseHeight) != 0) {
      return false;
    }
    if (this.trailSpacing != gameSettings.trailSpacing) {
      return false;
    }
    if (this.projectileLimit != gameSettings.projectileLimit) {
      return false;
    }
    if (this.trailStyle != gameSettings.trailStyle) {
      return false;
    }
    if (this.trailLength != gameSettings.trailLength) {
      return false;
    }
    if (this.saveSlots != gameSettings.saveSlots) {
      return false;
    }
    if (this.windowMode != gameSettings.windowMode) {
      return false;
    }
    if (this.retryLimit != gameSettings.retryLimit) {
      return false;
    }
    if (this.autosaveSlots != gameSettings.autosaveSlots) {
      return false;
    }
    if (this.pixelsPerUnit != gameSettings.pixelsPerUnit) {
      return false;
    }
    if (Float.compare(gameSettings.mapHeight, this.mapHeight) != 0) {
      return false;
    }
    if (Float.compare(gameSettings.cameraWidth, this.cameraWidth) != 0) {
      return false;
    }
    if (Float.compare(gameSettings.cameraHeight, this.cameraHeight) != 0) {
      return false;
    }
    if (Float.compare(gameSettings.viewportWidth, this.viewportWidth) != 0) {
      return false;
    }
    if (this.fogDensity != gameSettings.fogDensity) {
      return false;
    }
    if (this.cullDistance != gameSettings.cullDistance) {
      return false;
    }
    if (this.fogMode != gameSettings.fogMode) {
      return false;
    }
    if (this.ambientCount != gameSettings.ambientCount) {
      return false;
    }
    if (this.spriteSheetRows != gameSettings.spriteSheetRows) {
      return false;
    }
    if (this.layerMask != gameSettings.layerMask) {
      return false;
    }
    if (Float.compare(gameSettings.moveSpeed, this.moveSpeed) != 0) {
      return false;
    }
    if (Float.compare(gameSettings.mapWidth, this.mapWidth) != 0) {
      return false;
    }
    if (this.smoothing != gameSettings.smoothing) {
      return false;
    }
    if (this.vsync != gameSettings.vsync) {
      return false;
    }
    if (this.loopAnimations != gameSettings.loopAnimations) {
      return false;
    }
    if (this.debugDraw != gameSettings.debugDraw) {
      return false;
    }
    if (this.playMusic != gameSettings.playMusic) {
      return false;
    }
    if (this.antialias != gameSettings.antialias) {
      return false;
    }
    if (this.borderless != gameSettings.borderless) {
      return false;
    }
    if (this.playSounds != gameSettings.playSounds) {
      return false;
    }
    if (this.showFps != gameSettings.showFps) {
      return false;
    }
    if (this.showHud != gameSettings.showHud) {
      return false;
    }
    if (this.shadows != gameSettings.shadows) {
      return false;
    }
    // The last check returns its own result directly, so true comes back only when every earlier
    // comparison has passed as well.
    return (this.particleCount == gameSettings.particleCount);
  }

  private int computeHash() {
    // Builds a 31-based polynomial hash in declaration order, and int overflow wraps silently. The
    // != 0.0F test maps both 0.0F and -0.0F to 0 even though isEqualTo tells them apart. This
    // still meets the hashCode contract, because unequal objects may share a hash. For nonzero
    // floats, floatToIntBits gives the IEEE bit pattern, so 1.0F contributes 1065353216
    // (0x3F800000).
    int j = this.baseWidth != 0.0F ? Float.floatToIntBits(this.baseWidth) : 0;
    j = 31 * j + (this.baseHeight != 0.0F ? Float.floatToIntBits(this.baseHeight) : 0);
    j = 31 * j + (this.mapWidth != 0.0F ? Float.floatToIntBits(this.mapWidth) : 0);
    j = 31 * j + (this.mapHeight != 0.0F ? Float.floatToIntBits(this.mapHeight) : 0);
    j = 31 * j + (this.tileWidth != 0.0F ? Float.floatToIntBits(this.tileWidth) : 0);
    j = 31 * j + (this.tileHeight != 0.0F ? Float.floatToIntBits(this.tileHeight) : 0);
    j = 31 * j + (this.friction != 0.0F ? Float.floatToIntBits(this.friction) : 0);
    j = 31 * j + (this.cameraWidth != 0.0F ? Float.floatToIntBits(this.cameraWidth) : 0);
    j = 31 * j + (this.cameraHeight != 0.0F ? Float.floatToIntBits(this.cameraHeight) : 0);
    j = 31 * j + (this.viewportWidth != 0.0F ? Float.floatToIntBits(this.viewportWidth) : 0);
    j = 31 * j + (this.jumpHeight != 0.0F ? Float.floatToIntBits(this.jumpHeight) : 0);
    j = 31 * j + (this.moveSpeed != 0.0F ? Float.floatToIntBits(this.moveSpeed) : 0);
    j = 31 * j + (this.zoomLevel != 0.0F ? Float.floatToIntBits(this.zoomLevel) : 0);
    j = 31 * j + (this.offsetX != 0.0F ? Float.floatToIntBits(this.offsetX) : 0);
    j = 31 * j + (this.masterVolume != 0.0F ? Float.floatToIntBits(this.masterVolume) : 0);
    j = 31 * j + (this.offsetY != 0.0F ? Float.floatToIntBits(this.offsetY) : 0);
    // Each int adds its own value. layerMask at its default 63 adds 63 to 31 times the running
    // total.
    j = 31 * j + this.layerMask;
    // Each boolean contributes 1 for true and 0 for false.
    j = 31 * j + (this.smoothing ? 1 : 0);
    j = 31 * j + (this.vsync ? 1 : 0);
    j = 31 * j + this.gridCount;
    j = 31 * j + (this.borderless ? 1 : 0);
    j = 31 * j + (this.showHud ? 1 : 0);
    j = 31 * j + (this.playMusic ? 1 : 0);
    j = 31 * j + (this.playSounds ? 1 : 0);
    j = 31 * j + (this.showFps ? 1 : 0);
    j = 31 * j + (this.antialias ? 1 : 0);
    j = 31 * j + (this.shadows ? 1 : 0);
    j = 31 * j + this.particleCount;
    j = 31 * j + (this.loopAnimations ? 1 : 0);
    j = 31 * j + this.pixelsPerUnit;
    j = 31 * j + (this.debugDraw ? 1 : 0);
    // targetLayer's default of -1 is added as is, so a negative int lowers the running total
    // before the next multiply by 31.
    j = 31 * j + this.targetLayer;
    j = 31 * j + this.spriteSheetCols;
    j = 31 * j + this.spriteSheetRows;
    j = 31 * j + this.spawnInterval;
    j = 31 * j + this.enemyCap;
    j = 31 * j + this.startLevel;
    j = 31 * j + this.textureSize;
    j = 31 * j + this.hitRadius;
    j = 31 * j + this.ammoCount;
    j = 31 * j + this.lives;
    j = 31 * j + this.atlasSize;
    j = 31 * j + this.ringRadius;
    j = 31 * j + this.comboWindow;
    j = 31 * j + this.scoreOffset;
    j = 31 * j + this.bulletSpeed;
    j = 31 * j + this.fireDelay;
    j = 31 * j + this.reloadTicks;
    j = 31 * j + this.sortOrder;
    j = 31 * j + this.dashDistance;
    j = 31 * j + this.dashCooldown;
    j = 31 * j + this.dashSpeedTicks;
    j = 31 * j + this.menuIndex;
    j = 31 * j + this.pauseMenuWidth;
    j = 31 * j + this.bossLevel;
    j = 31 * j + this.bossHealth;
    j = 31 * j + this.checkpointIndex;
    j = 31 * j + this.particleLimit;
    j = 31 * j + this.trailLength;
    j = 31 * j + this.trailSpacing;
    j = 31 * j + this.trailStyle;
    j = 31 * j + this.projectileLimit;
    j = 31 * j + this.stepSound;
    j = 31 * j + this.difficulty;
    j = 31 * j + this.hintLevel;
    j = 31 * j + this.tooltipDelay;
    j = 31 * j + this.ambientCount;
    j = 31 * j + this.fogDensity;
    j = 31 * j + this.fogMode;
    j = 31 * j + this.cullDistance;
    j = 31 * j + this.lodLevels;
    j = 31 * j + this.playerCount;
    j = 31 * j + this.aiLevel;
    j = 31 * j + this.chunkSize;
    j = 31 * j + this.retryLimit;
    j = 31 * j + this.windowMode;
    j = 31 * j + this.saveSlots;
    j = 31 * j + this.autosaveSlots;

    // Reordering these steps would change the hash values but keep equal objects hashing equally,
    // as long as every field read here is also compared in isEqualTo.
    return j;
  }
}
