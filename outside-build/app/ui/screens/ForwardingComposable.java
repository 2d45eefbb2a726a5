/*
 * Captures a SettingsViewModel, sixteen Function0 actions, a t_2 holder, a boolean and three int
 * flags. When invoked with a Composer and an Integer, it forwards all of them unchanged to
 * SettingsScreen.importSelectedFile. The constructor only stores its twenty-two arguments, and
 * invoke is the one place they are read. The constructor, the fields and the call must therefore
 * keep the target method's parameter order. No field changes after construction, so one instance
 * can be invoked any number of times with the same captured values.
 */
package app.ui.screens;

import app.vault2.SettingsViewModel;

import l7.Function0;
import l7.Function2;
import l7.t_2;

import s0.Composer;

// Restart lambda that re-invokes the settings screen composable with its captured arguments.
public final class ForwardingComposable implements Function2 {
    public final SettingsViewModel settingsViewModel;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final Function0 eighthAction;
    public final Function0 ninthAction;
    public final Function0 tenthAction;
    public final Function0 eleventhAction;
    public final Function0 twelfthAction;
    public final Function0 thirteenthAction;
    public final Function0 fourteenthAction;
    public final Function0 fifteenthAction;
    public final Function0 sixteenthAction;
    public final t_2 stateHolder;
    public final boolean enabled;
    /**
     * changed, changed1 and defaults pass through as raw ints, and this class reads none of their
     * bits. How they are interpreted rests wholly with importSelectedFile.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ForwardingComposable(SettingsViewModel settingsViewModel, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, Function0 eighthAction, Function0 ninthAction, Function0 tenthAction, Function0 eleventhAction, Function0 twelfthAction, Function0 thirteenthAction, Function0 fourteenthAction, Function0 fifteenthAction, Function0 sixteenthAction, t_2 stateHolder, boolean enabled, int changed, int changed1, int defaults) {
        this.settingsViewModel = settingsViewModel;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.tenthAction = tenthAction;
        this.eleventhAction = eleventhAction;
        this.twelfthAction = twelfthAction;
        this.thirteenthAction = thirteenthAction;
        this.fourteenthAction = fourteenthAction;
        this.fifteenthAction = fifteenthAction;
        this.sixteenthAction = sixteenthAction;
        this.stateHolder = stateHolder;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // l7.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 and p2 are cast without a type check. A first argument that is not a Composer, or a
        // second that is not an Integer, throws ClassCastException before importSelectedFile runs.
        // A null value passes the casts as null.
        return SettingsScreen.importSelectedFile(settingsViewModel, firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, eighthAction, ninthAction, tenthAction, eleventhAction, twelfthAction, thirteenthAction, fourteenthAction, fifteenthAction, sixteenthAction, stateHolder, enabled, changed, changed1, defaults, (Composer) p1, (Integer) p2);
    }
}
