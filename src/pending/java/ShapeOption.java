public class ShapeOption {
   public static final ShapeOption subclassedDefault = new DisabledTile(ConfigSource.empty);
   public static final ShapeOption plainSoft = new ShapeOption(ConfigSource.soft);
   public static final ShapeOption plainLoose = new ShapeOption(ConfigSource.loose);
   public static final ShapeOption lockedLight = new ShapeOption(ConfigSource.light).enableLocked();
   public static final ShapeOption unsmoothedHard = new ShapeOption(ConfigSource.hard).disableSmoothing();
   public static final ShapeOption unsmoothedHeavy = new ShapeOption(ConfigSource.heavy).disableSmoothing();
   public static final ShapeOption unsmoothedHeavyPacked = new ShapeOption(ConfigSource.heavy).disableSmoothing().usePackedShape();
   public static final ShapeOption shortFlowing = new FlyingEntity(ConfigSource.flowing).useShortShape();
   public static final ShapeOption shortDrifting = new FlyingEntity(ConfigSource.drifting).useShortShape();
   public static final ShapeOption fullLayered = new ShapeOption(ConfigSource.layered).enableLocked().enableGoFlag().useShortShape();
   public static final ShapeOption shortLayeredView = new DisabledFeatureView(ConfigSource.layered).useShortShape();
   public static final ShapeOption fullMaskLayered = (new DisabledFeatureView(ConfigSource.layered)).enableLocked().useShortShape().enableMarked();
   public static final ShapeOption plainPorous = new ShapeOption(ConfigSource.porous);
   public static final ShapeOption lockedStacked = new ShapeOption(ConfigSource.stacked).enableLocked();
   public static final ShapeOption shortSubEmpty = (new DisabledTile(ConfigSource.empty)).useShortShape();
   public static final ShapeOption plainGrainy = new ShapeOption(ConfigSource.grainy);
   public static final ShapeOption shortEmpty = (new DisabledFeatureView(ConfigSource.empty)).useShortShape();
   public static final ShapeOption lockedStackedAlt = (new DisabledFeatureView(ConfigSource.stacked)).enableLocked();
   public static final ShapeOption flaggedEmpty = (new ShapeOption(ConfigSource.empty)).enableGoFlag().enableUsed();
   public static final ShapeOption usedEmpty = (new ShapeOption(ConfigSource.empty)).enableUsed();
   public static final ShapeOption lockedDrifting = new ShapeOption(ConfigSource.drifting).enableLocked().enableGoFlag();
   public static final ShapeOption shortLayeredAlt = (new ShapeOption(ConfigSource.layered)).useShortShape();
   public static final ShapeOption flaggedClear = (new ShapeOption(ConfigSource.clear)).enableGoFlag().enableUsed();
   public static final ShapeOption usedClear = (new ShapeOption(ConfigSource.clear)).enableUsed();
   public static final ShapeOption fullMuted = (new DisabledFeatureView(ConfigSource.muted)).enableMarked().enableGoFlag().disableSmoothing().useShortShape();
   public static final ShapeOption unsmoothedMuted = (new ShapeOption(ConfigSource.muted)).disableSmoothing();
   public static final ShapeOption flaggedLayered = (new ShapeOption(ConfigSource.layered)).enableGoFlag().useShortShape();
   public static final ShapeOption plainDull = new ShapeOption(ConfigSource.dull);
   public static final ShapeOption shortLayeredB = (new ShapeOption(ConfigSource.layered)).useShortShape();
   public static final ShapeOption shortLayeredC = (new ShapeOption(ConfigSource.layered)).useShortShape();
   public static final ShapeOption packedEmpty = (new NonInteractiveMob(ConfigSource.empty)).usePackedShape();
   public static final ShapeOption shortEmptyB = (new ShapeOption(ConfigSource.empty)).useShortShape();
   public static final ShapeOption shortUnsmoothedStacked = (new ShapeOption(ConfigSource.stacked) {
      @Override
      public boolean isBlocking() {
         return false;
      }
   }).disableSmoothing().useShortShape();
   public static final ShapeOption packedHard = new ShapeOption(ConfigSource.hard).usePackedShape();
   public static final ShapeOption unsmoothedPackedEmpty = new ShapeOption(ConfigSource.empty).disableSmoothing().usePackedShape();
   private final ConfigSource settings;
   private boolean locked;
   private boolean markedFlag;
   private boolean goFlag;
   private boolean smoothing = true;
   private int shapeMode;
   private boolean usedFlag;

   public ShapeOption(ConfigSource settings) {
      this.settings = settings;
   }

   public boolean isOpaque() {
      return false;
   }

   public boolean isFullCube() {
      return true;
   }

   public boolean canRender() {
      return true;
   }

   public boolean isBlocking() {
      return true;
   }

   private ShapeOption enableGoFlag() {
      this.goFlag = true;
      return this;
   }

   public ShapeOption disableSmoothing() {
      this.smoothing = false;
      return this;
   }

   public ShapeOption enableLocked() {
      this.locked = true;
      return this;
   }

   public boolean isLocked() {
      return this.locked;
   }

   public ShapeOption enableMarked() {
      this.markedFlag = true;
      return this;
   }

   public boolean isMarked() {
      return this.markedFlag;
   }

   // an option with the go flag set never counts; otherwise the blocking check decides
   public boolean isGoFlagged() {
      return !this.goFlag && this.isBlocking();
   }

   public boolean isSmoothing() {
      return this.smoothing;
   }

   public int getShapeMode() {
      return this.shapeMode;
   }

   public ShapeOption useShortShape() {
      this.shapeMode = 1;
      return this;
   }

   public ShapeOption usePackedShape() {
      this.shapeMode = 2;
      return this;
   }

   public ShapeOption enableUsed() {
      this.usedFlag = true;
      return this;
   }

   public ConfigSource getSettings() {
      return this.settings;
   }
}
