/*
 * Records, for each ActionType, whether it has been triggered and whether it has been consumed, in
 * two boolean arrays indexed by ordinal. It also holds a list of tile entries, a replaceable
 * matcher for pairs of directions and an owning FrameData. markTriggered also clears the pristine
 * flag, so isPristine reports whether any type has been triggered yet; markConsumed leaves it
 * alone.
 */
import com.google.common.collect.Lists;

import java.util.List;

public class ActionStateTracker {
   /**
    * Shared placeholder: both mark calls throw UnsupportedOperationException, and matches always
    * returns false without consulting any matcher.
    */
   public static final ActionStateTracker NO_OP = new ActionStateTracker() {
      @Override
      public void markTriggered(ActionType type) {
         throw new UnsupportedOperationException();
      }

      @Override
      public void markConsumed(ActionType type) {
         throw new UnsupportedOperationException();
      }

      @Override
      public boolean matches(Direction3 first, Direction3 second) {
         return false;
      }
   };
   /**
    * Sized to the enum's value count so every ordinal has a slot; nothing here ever resets a flag
    * to false.
    */
   private final boolean[] triggeredFlags = new boolean[ActionType.values().length];
   private final boolean[] consumedFlags = new boolean[ActionType.values().length];
   private boolean pristine = true;
   private final List entries = Lists.newArrayList();
   private ActionMatcher matcher = new ActionMatcher();
   private FrameData owner;

   public boolean isPristine() {
      return this.pristine;
   }

   public void markTriggered(ActionType type) {
      this.pristine = false;
      this.triggeredFlags[type.ordinal()] = true;
   }

   public boolean isLayerEmpty(ActionType type) {
      // A type counts as empty until markTriggered is called for it; consuming it does not change
      // this.
      return !this.triggeredFlags[type.ordinal()];
   }

   public void markConsumed(ActionType type) {
      this.consumedFlags[type.ordinal()] = true;
   }

   public boolean isConsumed(ActionType type) {
      return this.consumedFlags[type.ordinal()];
   }

   public List getEntries() {
      // Hands back the tracker's own list, so changes made by callers show up here.
      return this.entries;
   }

   public void addEntry(TileEntity entry) {
      this.entries.add(entry);
   }

   public boolean matches(Direction3 first, Direction3 second) {
      return this.matcher.matches(first, second);
   }

   public void setMatcher(ActionMatcher matcher) {
      this.matcher = matcher;
   }

   public FrameData getOwner() {
      return this.owner;
   }

   public void setOwner(FrameData owner) {
      this.owner = owner;
   }
}
