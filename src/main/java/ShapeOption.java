/**
 * Describes a material as a set of flags, a shape mode and a hardness. Each constant is built by
 * chaining setters that all return the same instance. The later constants are aliases pointing at
 * those same objects, not copies, so a change through any name shows under all of them. The static
 * block runs once every constant exists and gives some of them a hardness, while the rest keep 0.
 * Several queries read a flag kept under another name, such as isFlammable reading locked.
 */
public class ShapeOption {
   /**
    * Built with DisabledTile rather than this class; air and openShape refer to this same object.
    */
   public static final ShapeOption subclassedDefault = new DisabledTile(ConfigSource.empty);
   public static final ShapeOption plainSoft = new ShapeOption(ConfigSource.soft);
   public static final ShapeOption plainLoose = new ShapeOption(ConfigSource.loose);
   /**
    * The locked flag is what both isLocked and isFlammable return, so lockedLight and its aliases
    * WOOD, wood and TICKING report flammable.
    */
   public static final ShapeOption lockedLight = new ShapeOption(ConfigSource.light).enableLocked();
   /**
    * With smoothing cleared requiresTool returns true. The 1.0 hardness set later also shows
    * through STANDARD, unsmoothed, shortY512B and defaultShape.
    */
   public static final ShapeOption unsmoothedHard = new ShapeOption(ConfigSource.hard).disableSmoothing();
   public static final ShapeOption unsmoothedHeavy = new ShapeOption(ConfigSource.heavy).disableSmoothing();
   /**
    * This is a separate object from unsmoothedHeavy with the same smoothing setting but shape mode
    * 2. The static block gives both 2.5.
    */
   public static final ShapeOption unsmoothedHeavyPacked = new ShapeOption(ConfigSource.heavy).disableSmoothing().usePackedShape();
   public static final ShapeOption shortFlowing = new FlyingEntity(ConfigSource.flowing).useShortShape();
   public static final ShapeOption shortDrifting = new FlyingEntity(ConfigSource.drifting).useShortShape();
   /**
    * All three setters act on one instance: locked makes isFlammable true, goFlag makes
    * isTranslucent true and isGoFlagged false, and the shape mode becomes 1. leaves, passable and
    * fullY512 share it, including its 0.1 hardness.
    */
   public static final ShapeOption fullLayered = new ShapeOption(ConfigSource.layered).enableLocked().enableGoFlag().useShortShape();
   public static final ShapeOption shortLayeredView = new DisabledFeatureView(ConfigSource.layered).useShortShape();
   /**
    * enableMarked sets markedFlag, the field both isMarked and isReplaceable read.
    */
   public static final ShapeOption fullMaskLayered = (new DisabledFeatureView(ConfigSource.layered)).enableLocked().useShortShape().enableMarked();
   public static final ShapeOption plainPorous = new ShapeOption(ConfigSource.porous);
   public static final ShapeOption lockedStacked = new ShapeOption(ConfigSource.stacked).enableLocked();
   public static final ShapeOption shortSubEmpty = (new DisabledTile(ConfigSource.empty)).useShortShape();
   public static final ShapeOption plainGrainy = new ShapeOption(ConfigSource.grainy);
   public static final ShapeOption shortEmpty = (new DisabledFeatureView(ConfigSource.empty)).useShortShape();
   public static final ShapeOption lockedStackedAlt = (new DisabledFeatureView(ConfigSource.stacked)).enableLocked();
   /**
    * goFlag makes isTranslucent true and isGoFlagged false here. BEACON aliases this object, which
    * gets 0.15 hardness.
    */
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
   /**
    * shortLayeredB and shortLayeredC are distinct objects with the same flags as shortLayeredAlt.
    * Only shortLayeredB gets a hardness, 0.5, so == tells them apart.
    */
   public static final ShapeOption shortLayeredB = (new ShapeOption(ConfigSource.layered)).useShortShape();
   public static final ShapeOption shortLayeredC = (new ShapeOption(ConfigSource.layered)).useShortShape();
   public static final ShapeOption packedEmpty = (new NonInteractiveMob(ConfigSource.empty)).usePackedShape();
   public static final ShapeOption shortEmptyB = (new ShapeOption(ConfigSource.empty)).useShortShape();
   /**
    * The anonymous subclass returns false from isBlocking, so isGoFlagged is false for it although
    * goFlag stays clear. The calls after the closing brace configure that subclass instance.
    */
   public static final ShapeOption shortUnsmoothedStacked = (new ShapeOption(ConfigSource.stacked) {
      @Override
      public boolean isBlocking() {
         return false;
      }
   }).disableSmoothing().useShortShape();
   public static final ShapeOption packedHard = new ShapeOption(ConfigSource.hard).usePackedShape();
   public static final ShapeOption unsmoothedPackedEmpty = new ShapeOption(ConfigSource.empty).disableSmoothing().usePackedShape();
   /** The same materials under the names other callers use. */
   public static final ShapeOption air = subclassedDefault;
   /** The leaves' material. */
   public static final ShapeOption leaves = fullLayered;
   /** What a plant on the ground may stand under (the leaves). */
   public static final ShapeOption passable = fullLayered;
   /**
    * From here on each name refers to an instance above, not a copy, so a public setter called
    * through an alias changes the original and every other alias of it.
    */
   public static final ShapeOption openShape = subclassedDefault;
   public static final ShapeOption PLAIN = plainSoft;
   public static final ShapeOption plainOvory = plainSoft;
   public static final ShapeOption SOIL = shortFlowing;
   public static final ShapeOption WOOD = lockedLight;
   public static final ShapeOption wood = lockedLight;
   public static final ShapeOption TICKING = lockedLight;
   public static final ShapeOption STANDARD = unsmoothedHard;
   public static final ShapeOption unsmoothed = unsmoothedHard;
   public static final ShapeOption shortY512B = unsmoothedHard;
   public static final ShapeOption defaultShape = unsmoothedHard;
   public static final ShapeOption water = shortFlowing;
   public static final ShapeOption LIQUID = shortFlowing;
   public static final ShapeOption SOURCE = shortFlowing;
   public static final ShapeOption growthSupport = shortFlowing;
   public static final ShapeOption lava = shortDrifting;
   public static final ShapeOption LAVA = shortDrifting;
   public static final ShapeOption WATER = shortFlowing;
   /** The still water a lily pad floats on. */
   public static final ShapeOption SURFACE = shortFlowing;
   /** The portal's material, which liquids do not flow into. */
   public static final ShapeOption OBSTRUCTION = packedEmpty;
   public static final ShapeOption fullY512 = fullLayered;
   public static final ShapeOption DEFAULT = shortLayeredView;
   public static final ShapeOption fillableShape = shortLayeredView;
   /** The plants' material (flowers, tall plants, lily pads), by the name the axe gives it. */
   public static final ShapeOption plant = shortLayeredView;
   /** The vine's material (VineBlock), by the name the axe gives it. */
   public static final ShapeOption vine = fullMaskLayered;
   public static final ShapeOption shortV8 = shortEmpty;
   public static final ShapeOption blockShape = shortEmpty;
   public static final ShapeOption plainX31 = plainGrainy;
   public static final ShapeOption BEACON = flaggedEmpty;
   public static final ShapeOption usedV8 = usedEmpty;
   public static final ShapeOption ICE = flaggedClear;
   public static final ShapeOption flaggedY512 = flaggedLayered;
   public static final ShapeOption piston = packedHard;
   public static final ShapeOption unsmoothedPackedV8 = unsmoothedPackedEmpty;
   /** How long a block of the material takes to dig (plain values chosen for this program; none: at once). */
   private float hardness;

   static {
      // Static initializers run in textual order, so every constant exists when this block runs. A
      // constant not named here keeps hardness 0.0F, and setting an instance also sets every alias
      // of it.
      unsmoothedHard.hardness = 1.0F;
      unsmoothedHeavy.hardness = unsmoothedHeavyPacked.hardness = 2.5F;
      lockedLight.hardness = 0.8F;
      packedHard.hardness = shortLayeredB.hardness = 0.5F;
      lockedStacked.hardness = lockedStackedAlt.hardness = 0.4F;
      plainSoft.hardness = plainDull.hardness = plainPorous.hardness = 0.3F;
      plainLoose.hardness = plainGrainy.hardness = flaggedClear.hardness = 0.25F;
      flaggedEmpty.hardness = 0.15F;
      fullLayered.hardness = unsmoothedMuted.hardness = 0.1F;
   }

   private final ConfigSource settings;
   private boolean locked;
   private boolean markedFlag;
   private boolean goFlag;
   /**
    * Unlike the other flags this one starts true, so requiresTool is false unless disableSmoothing
    * was called.
    */
   private boolean smoothing = true;
   /**
    * The mode is 0 by default, 1 after useShortShape and 2 after usePackedShape; a later call
    * overwrites an earlier one.
    */
   private int shapeMode;
   private boolean usedFlag;

   public ShapeOption(ConfigSource settings) {
      this.settings = settings;
   }

   public float getHardness() {
      return this.hardness;
   }

   /**
    * These four return fixed values that a subclass may override, as the shortUnsmoothedStacked
    * constant does with isBlocking. isSolid, isLiquid and isGoFlagged call them, so such overrides
    * change those results too.
    */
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

   /**
    * Being private, only this class can set goFlag, which drives both isTranslucent and
    * isGoFlagged.
    */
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
      // fullLayered has goFlag set, so this returns false. plainSoft has it clear and inherits
      // isBlocking true, so it returns true.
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

   /** Whether a block of this material can be placed over (replaced) when placing another. */
   public boolean isReplaceable() {
      // This returns markedFlag, which is set by both enableMarked and the package-private
      // enableReplaceable, as done for fullMaskLayered and fullMuted.
      return this.markedFlag;
   }

   ShapeOption enableReplaceable() {
      this.markedFlag = true;
      return this;
   }

   /** Whether light and sight pass through blocks of this material. */
   public boolean isTranslucent() {
      // This returns goFlag, so it is true for plain instances built with enableGoFlag, such as
      // fullLayered and ICE.
      return this.goFlag;
   }

   /** Whether blocks of this material are solid; by default the same as being a full cube. */
   public boolean isSolid() {
      return this.isFullCube();
   }

   /** Whether the material is a liquid (water, lava). */
   public boolean isLiquid() {
      // isOpaque is fixed at false in this class, so only an override of it makes this true.
      return this.isOpaque();
   }

   /** Whether blocks of this material catch fire. */
   public boolean isFlammable() {
      // This reads locked, so it is true for instances built with enableLocked, such as
      // lockedLight and lockedDrifting.
      return this.locked;
   }

   /** Whether mining blocks of this material needs a tool to drop them. */
   public boolean requiresTool() {
      // This is the negation of smoothing, true for instances built with disableSmoothing, such as
      // STANDARD and unsmoothedPackedV8.
      return !this.smoothing;
   }
}
