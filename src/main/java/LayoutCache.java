import java.util.BitSet;
import java.util.List;

/**
 * Reusable per-thread state for a path source, a segment and layout parameters:
 * lazily computed counts, coordinate and flag buffers and a scratch object.
 * Cached values are cleared by {@link #reset}.
 */
public class LayoutCache {
    // cursor obtained when the cache is created
    private final LayoutCursor cursor;
    // reused flags
    private final BitSet flags;
    // reused coordinate buffer, two values per direction
    private final float[] positionX;
    // reused scratch object
    private final FaceLightCalculator scratch;
    // lazily created position
    private CachedBlockPos cache = null;
    // lazily created flags
    private boolean[] visited = null;
    // path source
    private WorldAccess2 pathSource;
    // current path segment
    private DataContainer segment;
    // path configuration
    private BlockPos2 layoutParams;

    /** Path segments count, or -1 if not yet determined. */
    private int segmentCount = -1;
    /** Path points count, or -1 if not yet determined. */
    private int pointCount = -1;
    /** Instruction type, or -1 if not yet determined. */
    private int instructionType = -1;

    // shared (thread-local) layout cache
    private static final ThreadLocal threadLocal;

    /**
     * Return shared cache instance for layout parameters.
     *
     * @param pathSource   path source
     * @param segment  current path segment
     * @param layoutParams path configuration
     */
    public static LayoutCache obtain(WorldAccess2 pathSource, DataContainer segment, BlockPos2 layoutParams) {
        // The thread's existing cache is reused and reset rather than replaced, so an instance
        // returned earlier on the same thread is overwritten by this call and must not be kept
        // across calls.
        String[] strings = World2.getStrings();
        LayoutCache cache = (LayoutCache) threadLocal.get();
        try {
            if (strings == null && cache == null) {
                // Only the first call on a thread creates an instance; the thread-local then holds
                // it for later calls.
                cache = new LayoutCache(pathSource, segment, layoutParams);
                threadLocal.set(cache);
                return cache;
            }
        }
        catch (WrappedException error) {
            throw wrapError(error);
        }
        // Resetting restores the lazy counts for the new arguments while keeping the buffers and
        // scratch objects.
        cache.reset(pathSource, segment, layoutParams);
        return cache;
    }

    /**
     * Reset cached values.
     *
     * @param pathSource   path source
     * @param segment  current path segment
     * @param layoutParams path configuration
     */
    private void reset(WorldAccess2 pathSource, DataContainer segment, BlockPos2 layoutParams) {
        this.pathSource = pathSource;
        this.segment = segment;
        this.layoutParams = layoutParams;
        // Setting -1 makes the next getter call compute the value again for the new segment.
        segmentCount = -1;
        pointCount = -1;
        instructionType = -1;
        // Only the flags are cleared here; the coordinates, visited flags and cached position keep
        // their earlier contents, so callers must overwrite them before use.
        flags.clear();
    }

    /**
     * Return the segment count, computed once per reset.
     */
    public int getSegmentCount() {
        String[] strings = World2.getStrings();
        // A negative result is not treated as determined, so it is computed again on each call
        // until a non-negative value appears.
        if (strings == null && segmentCount < 0) {
            // A CachedStateBase supplies the value directly; other segments ask their storage.
            if (!(segment instanceof CachedStateBase)) {
                segmentCount = BlockState2.getLightValue(segment.getStorage());
            } else {
                CachedStateBase cached = (CachedStateBase) segment;
                segmentCount = cached.getLightLevel();
            }
        }
        return segmentCount;
    }

    /**
     * Return the point count, computed once per reset.
     */
    public int getPointCount() {
        String[] strings = World2.getStrings();
        if (strings == null && pointCount < 0) {
            if (!(segment instanceof CachedStateBase)) {
                pointCount = segment.getStorage().countPoints(segment);
            } else {
                CachedStateBase cached = (CachedStateBase) segment;
                pointCount = cached.getWeight();
            }
        }
        return pointCount;
    }

    /**
     * Return buffer with two coordinates per direction.
     */
    public float[] getCoordinates() {
        return positionX;
    }

    /**
     * Return reusable flag bits for true/false tests.
     */
    public BitSet getFlags() {
        return flags;
    }

    /**
     * Return reused scratch object.
     */
    public FaceLightCalculator getScratch() {
        return scratch;
    }

    /**
     * Return whether the cached kind, taken from the first entry of the given list
     * when not yet set, is not a move command. An empty list leaves the kind unset.
     */
    public boolean isListOfKind(List path) {
        String[] strings = World2.getStrings();
        // Once set, the kind is kept until reset, and later lists are ignored even if they start
        // differently.
        if (strings == null && instructionType < 0) {
            // With an empty list the kind stays -1, which returns true below, and a later call can
            // still set it.
            if (path.size() > 0) {
                if (path.get(0) instanceof MoveCommand) {
                    instructionType = 1; // starts with a move command
                } else {
                    instructionType = 0; // starts with another command
                }
            }
        }
        try {
            if (strings != null) {
                return (instructionType & 0x1) != 0;
            }
            return (instructionType != 1 ? 1 : 0) != 0;
        }
        catch (WrappedException error) {
            throw wrapError(error);
        }
    }

    /**
     * Return whether the cached kind, taken from the given command when not yet set,
     * is not a move command.
     */
    public boolean isOfKind(Command command) {
        String[] strings = World2.getStrings();
        // A kind already set, including by isListOfKind, takes precedence over this command until
        // reset.
        if (strings == null && instructionType < 0) {
            if (!(command instanceof MoveCommand)) {
                instructionType = 0; // another command
            } else {
                instructionType = 1; // move command
            }
        }
        try {
            if (strings != null) {
                return (instructionType & 0x1) != 0;
            }
            return (instructionType != 1 ? 1 : 0) != 0;
        }
        catch (WrappedException error) {
            throw wrapError(error);
        }
    }

    /**
     * Return whether the cached kind marks a move command.
     */
    public boolean isKindSet() {
        String[] strings = World2.getStrings();
        try {
            if (strings != null) {
                return (instructionType & 0x1) != 0;
            }
            // True only for 1; both the unset value -1 and 0 give false.
            return (instructionType == 1 ? 1 : 0) != 0;
        }
        catch (WrappedException error) {
            throw wrapError(error);
        }
    }

    /**
     * Return current segment.
     */
    public DataContainer getSegment() {
        return segment;
    }

    /**
     * Return reused cached position object, created on first use.
     */
    public CachedBlockPos getBounds() {
        String[] strings = World2.getStrings();
        try {
            if (strings != null) {
                return cache;
            }
            // The same object, created at 0, 0, 0, is returned on every call and reset does not
            // restore it.
            if (cache == null) {
                cache = new CachedBlockPos(0, 0, 0);
            }
            return cache;
        }
        catch (WrappedException error) {
            throw wrapError(error);
        }
    }

    /**
     * Return reused flags, created on first use.
     */
    public boolean[] getVisited() {
        String[] strings = World2.getStrings();
        try {
            if (strings != null) {
                return visited;
            }
            if (visited == null) {
                // Four entries, created once and never cleared by reset, so callers clear them
                // when needed.
                visited = new boolean[4];
            }
            return visited;
        }
        catch (WrappedException error) {
            throw wrapError(error);
        }
    }

    // error handling
    private static WrappedException wrapError(WrappedException error) {
        // Returns the given exception unchanged, so the rethrow keeps its original type and stack.
        return error;
    }

    private LayoutCache(WorldAccess2 pathSource, DataContainer segment, BlockPos2 layoutParams) {
        // For example, six directions give a buffer of 12 floats.
        this.positionX = new float[2 * Direction3.directions.length]; // two coordinates per direction
        // The size is only an initial hint; BitSet grows when a higher bit is set.
        this.flags = new BitSet(3);
        this.scratch = new FaceLightCalculator();
        this.pathSource = pathSource;
        this.segment = segment;
        this.layoutParams = layoutParams;
        this.cursor = LayoutCursorFactory.create();
    }

    static {
        // Each thread gets its own cache, so instances are never shared between threads.
        threadLocal = new ThreadLocal();
    }
}
