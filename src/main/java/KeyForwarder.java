/**
 * Turns raw input callbacks into press and release calls on its InputBindings. Each callback
 * builds a key object from its arguments and looks it up in the owner's live bindings map; when no
 * action is bound, it does nothing. Callbacks come in pairs that build the same kind of key, the
 * first pressing and the second releasing. A key therefore has to be bound with an equal key
 * object for both halves to reach the same action.
 */
public class KeyForwarder extends EmptyListener {

    private KeyForwarder(InputBindings bindings) { this.owner = bindings; }

    @Override
    public boolean isFinished() { return true; }

    @Override
    public void onCharDown(int i, char c) {
        // Only the code i forms the key; the char c is ignored.
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new IntKey2(i));
        if(value != null)
            owner.press(value);
    }

    @Override
    public void writeCharAt(int i, char c) {
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new IntKey2(i));
        // Builds the same kind of key as onCharDown, so a bound code releases the action it
        // pressed.
        if(value != null)
            owner.release(value);
    }

    @Override
    public void setBlockDirty(int i, int j, int k) {
        // Only i forms the key; j and k are ignored.
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new IntKey(i));
        if(value != null)
            owner.press(value);
    }

    @Override
    public void markChunkDirty(int i, int j, int k) {
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new IntKey(i));
        if(value != null)
            owner.release(value);
    }

    @Override
    public void onSetA(int i) {
        // onSetA and onSetB share ModeFlags.ONE, as C/D, E/F and G/H share TWO, THREE and FOUR, so
        // each pair resolves to one action.
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new ModeFlags(i, ModeFlags.ONE));
        if(value != null)
            owner.press(value);
    }

    @Override
    public void onSetB(int i) {
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new ModeFlags(i, ModeFlags.ONE));
        if(value != null)
            owner.release(value);
    }

    @Override
    public void onSetC(int i) {
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new ModeFlags(i, ModeFlags.TWO));
        if(value != null)
            owner.press(value);
    }

    @Override
    public void onSetD(int i) {
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new ModeFlags(i, ModeFlags.TWO));
        if(value != null)
            owner.release(value);
    }

    @Override
    public void onSetE(int i) {
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new ModeFlags(i, ModeFlags.THREE));
        if(value != null)
            owner.press(value);
    }

    @Override
    public void onSetF(int i) {
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new ModeFlags(i, ModeFlags.THREE));
        if(value != null)
            owner.release(value);
    }

    @Override
    public void onSetG(int i) {
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new ModeFlags(i, ModeFlags.FOUR));
        if(value != null)
            owner.press(value);
    }

    @Override
    public void onSetH(int i) {
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new ModeFlags(i, ModeFlags.FOUR));
        if(value != null)
            owner.release(value);
    }

    @Override
    public void onSetPair(int i, int j) {
        // Both arguments go into the key, unlike every other callback here.
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new PairKey(i, j));
        if(value != null)
            owner.press(value);
    }

    @Override
    public void onSetPairAlt(int i, int j) {
        Tagged value = (Tagged)InputBindings.bindingsOf(owner).get(new PairKey(i, j));
        if(value != null)
            owner.release(value);
    }

    /**
     * The bindings whose map is read and whose press and release are called; fixed at
     * construction.
     */
    public final InputBindings owner;

    // synthetic method
    public KeyForwarder(InputBindings bindings, InputBindingsAccess access) { this(bindings); }
}
