/*
 * A cross-state transition that stores a TestState1 and a start time, and reports completion by
 * comparing elapsed wall-clock milliseconds with 2000.
 */
package org.newdawn.slick.tests.states;

import org.newdawn.slick.state.transition.CrossStateTransition;

import unnamed.GameState;
import unnamed.SlickException;

public class TestState1$1 extends CrossStateTransition {
    public final TestState1 this$0;
    /**
     * Start time in epoch milliseconds, which isComplete subtracts from the current time.
     */
    public final long val$time;

    public TestState1$1(TestState1 testState1, GameState gameState, long l) {
        this.this$0 = testState1;
        this.val$time = l;
        super(gameState);
    }

    public void init(GameState gameState, GameState gameState2) {
    }

    @Override
    public boolean isComplete() {
        boolean mode = TestState1.c();
        try {
            long l = System.currentTimeMillis() - this.val$time;
            // elapsed time compared against the two-second limit
            int cmp = l < 2000L ? -1 : l == 2000L ? 0 : 1;
            // With c() false, only elapsed time above 2000 ms returns true; for example, 2500 ms
            // gives cmp 1.
            if (!mode) {
                cmp = cmp > 0 ? 1 : 0;
            }
            // With c() true, -1 also has bit one set, so 1500 ms returns true and only exactly
            // 2000 ms returns false.
            return (cmp & 1) != 0;
        }
        catch (SlickException slickException) {
            throw TestState1$1.passThrough(slickException);
        }
    }

    private static SlickException passThrough(SlickException slickException) {
        return slickException;
    }
}
