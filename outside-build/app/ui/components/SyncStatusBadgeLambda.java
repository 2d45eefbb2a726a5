/*
 * Captures every argument of one ScreenContent call so the call can be repeated later. The
 * constructor stores them in public final fields, and invoke passes them back to
 * ScreenContentKt.ScreenContent in the same order, adding the Composer and Integer it receives.
 * Nothing is changed between capture and replay, so the replayed call sees the same values as the
 * first one.
 */
package app.ui.components;

import java.util.List;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import runtime.Composer;

// Recomposition callback that re-invokes ScreenContent with the captured arguments.
public final class SyncStatusBadgeLambda implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final List firstItems;
    public final List secondItems;
    public final List thirdItems;
    public final List fourthItems;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function0 onAction;
    public final Function1 onThirdChange;
    public final Function2 content;
    public final Function3 firstSlot;
    public final Function3 secondSlot;
    public final String title;
    public final ScreenContentState state;
    public final Long firstValue;
    public final Long secondValue;
    public final String label;
    public final Long thirdValue;
    /**
     * changed, changed1 and defaultFlags are bit masks handed to ScreenContent unchanged. invoke
     * sets no bit in them, so whatever the creator stored is replayed as is.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * The parameter order matches both the field order and the argument order in invoke. Swapping
     * two parameters of the same type, such as two Long or two Function1 values, still compiles
     * but sends those values to the wrong slots.
     */
    public SyncStatusBadgeLambda(boolean visible, Function0 onDismiss, List firstItems, List secondItems, List thirdItems,
            List fourthItems, Function1 onFirstChange, Function1 onSecondChange, Function0 onAction, Function1 onThirdChange,
            Function2 content, Function3 firstSlot, Function3 secondSlot, String title, ScreenContentState state,
            Long firstValue, Long secondValue, String label, Long thirdValue, int changed, int changed1, int defaultFlags) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.thirdItems = thirdItems;
        this.fourthItems = fourthItems;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onAction = onAction;
        this.onThirdChange = onThirdChange;
        this.content = content;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.title = title;
        this.state = state;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.label = label;
        this.thirdValue = thirdValue;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer, or the casts throw ClassCastException.
        // Whatever ScreenContent returns becomes the callback's result.
        return ScreenContentKt.ScreenContent(visible, onDismiss, firstItems, secondItems, thirdItems, fourthItems,
                onFirstChange, onSecondChange, onAction, onThirdChange, content, firstSlot, secondSlot, title, state,
                firstValue, secondValue, label, thirdValue, changed, changed1, defaultFlags, (Composer) obj,
                (Integer) obj2);
    }
}
