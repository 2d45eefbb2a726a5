package app.ui;

import app.state.DefaultState;
import app.state.LazyState;

import s0.B1_2;
import s0.D_2;

public abstract class PlatformStateHolders {
    private static final B1_2 lazyState;
    private static final B1_2 defaultState;
    private static final B1_2 stateFlag;

    public static DefaultState getDefaultState() {
        resetState();
        return null;
    }

    private static final LazyState createLazyState() {
        return null;
    }

    private static final boolean createStateFlag() {
        return false;
    }

    private static final DefaultState resetState() {
        return null;
    }

    static {
        // Runs once when the class is loaded. All three holders are created here, and each getter
        // returns the same instance afterwards.
        defaultState = D_2.j(new EmptyResultLambda());
        // Passing a method reference does not call it. createLazyState and createStateFlag do not
        // run on this line.
        lazyState = D_2.h(null, PlatformStateHolders::createLazyState, 1, null);
        stateFlag = D_2.j(PlatformStateHolders::createStateFlag);
    }

    public static final B1_2 getLazyState() {
        return lazyState;
    }

    public static final B1_2 getStateFlag() {
        return stateFlag;
    }

    public static final B1_2 getDefaultStateHolder() {
        return defaultState;
    }
}
