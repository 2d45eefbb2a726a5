/*
 * Declares three Compose CompositionLocals whose defaults apply when no provider sits above the
 * reader: a null AnimatedVisibilityScope, a false Boolean, and an Object from EmptyResultLambda.
 * getDefaultState ignores them and always returns null.
 */
package app.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class PlatformStateHolders {
    public static final ProvidableCompositionLocal<AnimatedVisibilityScope> lazyState;
    private static final ProvidableCompositionLocal<Object> defaultState;
    private static final ProvidableCompositionLocal<Boolean> stateFlag;

    public static Object getDefaultState() {
        resetState();
        return null;
    }

    private static final AnimatedVisibilityScope createLazyState() {
        return null;
    }

    private static final boolean createStateFlag() {
        return false;
    }

    private static final Object resetState() {
        return null;
    }

    static {
        // lazyState uses compositionLocalOf with structural equality, so only the composables that
        // read it recompose when its provided value changes. The two static locals track no reads,
        // so changing either of them recomposes the whole provided subtree.
        defaultState = CompositionLocalKt.staticCompositionLocalOf(new EmptyResultLambda());
        lazyState = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), PlatformStateHolders::createLazyState);
        stateFlag = CompositionLocalKt.staticCompositionLocalOf(PlatformStateHolders::createStateFlag);
    }

    public static final ProvidableCompositionLocal<AnimatedVisibilityScope> getLazyState() {
        return lazyState;
    }

    public static final ProvidableCompositionLocal<Boolean> getStateFlag() {
        return stateFlag;
    }

    public static final ProvidableCompositionLocal<Object> getDefaultStateHolder() {
        return defaultState;
    }
}
