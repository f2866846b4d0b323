/*
 * Keeps one StateHolder per ListEntry in a concurrent map, holding an integer strength and a
 * BlockState, and answers power queries along SignalNode parent chains. A node counts as powered
 * when its stored strength is above zero, and an absent entry reads as strength 0 and BlockState
 * null. propagate adds to a node's strength, and for source entries only when the parent is
 * powered. recordStrength and setTracked create the holder on first write, so reads never add
 * entries.
 */
import com.google.common.collect.Maps;

import java.util.Map;

public class PowerTracker {
    /**
     * Keys are ListEntry positions and values are StateHolder objects.
     */
    public final Map strengths;

    public PowerTracker() {
        this.strengths = Maps.newConcurrentMap();
    }

    public boolean isPowered(final SignalNode signalNode) {
        final String[] guard = World2.guard();
        final int strength = this.getStrength(signalNode);
        int n;
        if (guard != null) {
            n = strength;
        }
        else {
            n = ((strength > 0) ? 1 : 0);
        }
        return (n & 0x1) != 0x0;
    }

    public boolean isParentPowered(final SignalNode signalNode) {
        World2.guard();
        try {
            // A node with no parent is treated as powered, so root sources can always receive
            // strength.
            if (signalNode.parent == null) {
                return true;
            }
            return this.isPowered(signalNode.parent);
        }
        catch (WrappedException ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Counts unpowered ancestors until the first powered one, and returns 0 if the node itself is
     * powered. For an unpowered node whose parent A is unpowered and whose grandparent B is
     * powered, count goes 0 to 1 at A and stops at B, giving 1.
     */
    public int countPoweredParents(final SignalNode signalNode) {
        final String[] guard = World2.guard();
        try {
            int count = (this.isPowered(signalNode) ? 1 : 0);
            if (guard == null && count != 0) {
                return 0;
            }
            // Walk up the chain until a powered ancestor is reached
            for (SignalNode parent = signalNode.parent; parent != null; parent = parent.parent) {
                final int isPowered = (this.isPowered(parent) ? 1 : 0);
                if (guard != null) {
                    return isPowered;
                }
                if (isPowered != 0) {
                    break;
                }
                ++count;
            }
            return count;
        }
        catch (WrappedException ex) {
            throw rethrow(ex);
        }
    }

    public void propagate(final Player2 player, final ListEntry blockPos, final int amount) {
        final String[] guard = World2.guard();
        try {
            if (blockPos.isSource()) {
                // Source entries are cast to SignalNode, so a source that is not one throws
                // ClassCastException.
                if (guard == null && !this.isParentPowered((SignalNode)blockPos)) {
                    return;
                }
            }
            else if (guard != null) {
                return;
            }
            // The stored strength plus amount is written back, so 3 plus 2 stores 5, and a
            // negative amount lowers it.
            this.recordStrength(player, blockPos, this.getStrength(blockPos) + amount);
        }
        catch (WrappedException ex) {
            throw rethrow(ex);
        }
    }

    public void recordStrength(final Player2 player, final ListEntry blockPos, final int level) {
        final String[] guard = World2.guard();
        StateHolder state = (StateHolder)this.strengths.get(blockPos);
        if (guard == null && state == null) {
            state = new StateHolder();
            this.strengths.put(blockPos, state);
        }
        state.setLevel(level);
    }

    public int getStrength(final ListEntry blockPos) {
        final String[] guard = World2.guard();
        final StateHolder state = (StateHolder)this.strengths.get(blockPos);
        // A missing entry reads as 0, which isPowered treats as unpowered.
        if (guard == null && state == null) {
            return 0;
        }
        return state.getLevel();
    }

    public BlockState getTracked(final ListEntry blockPos) {
        final String[] guard = World2.guard();
        final StateHolder state = (StateHolder)this.strengths.get(blockPos);
        if (guard == null && state == null) {
            return null;
        }
        return state.getHolder();
    }

    public BlockState setTracked(final ListEntry blockPos, final BlockState holder) {
        final String[] guard = World2.guard();
        StateHolder state = (StateHolder)this.strengths.get(blockPos);
        if (guard == null && state == null) {
            state = new StateHolder();
            this.strengths.put(blockPos, state);
        }
        state.setHolder(holder);
        // Returns the argument it was given, not any previously stored value.
        return holder;
    }

    private static WrappedException rethrow(final WrappedException ex) {
        return ex;
    }
}
