/*
 * Keeps the nineteen arguments of one IdentityVerifyDialogKt.identityVerifyDialog call in final
 * fields and repeats that call each time invoke runs. invoke appends its two arguments, cast to
 * s0.r_2 and Integer, after the stored changed, changedExtra and defaults, and returns the dialog
 * call's result. The field order, the constructor order and the call order all match, so a new
 * dialog parameter has to be added in all three places.
 */
package app.ui.components;

import L0.m_2;

import l7.l_2;
import l7.p_2;

public final class ContentRenderer implements p_2 {
    public final String title;
    public final String message;
    public final String value;
    public final l_2 onValueChange;
    public final l7.a_2 onConfirm;
    public final l7.a_2 onDismiss;
    public final String confirmText;
    public final m_2 modifier;
    public final Z0.d_2 icon;
    /**
     * enabled, isError and showIcon are only stored and forwarded; this class never reads them
     * itself.
     */
    public final boolean enabled;
    public final boolean isError;
    public final boolean showIcon;
    public final String errorText;
    public final boolean alternativeEnabled;
    public final l7.a_2 onAlternative;
    public final String alternativeText;
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    public ContentRenderer(String title, String message, String value, l_2 onValueChange, l7.a_2 onConfirm,
            l7.a_2 onDismiss, String confirmText, m_2 modifier, Z0.d_2 icon, boolean enabled, boolean isError,
            boolean showIcon, String errorText, boolean alternativeEnabled, l7.a_2 onAlternative,
            String alternativeText, int changed, int changedExtra, int defaults) {
        this.title = title;
        this.message = message;
        this.value = value;
        this.onValueChange = onValueChange;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.confirmText = confirmText;
        this.modifier = modifier;
        this.icon = icon;
        this.enabled = enabled;
        this.isError = isError;
        this.showIcon = showIcon;
        this.errorText = errorText;
        this.alternativeEnabled = alternativeEnabled;
        this.onAlternative = onAlternative;
        this.alternativeText = alternativeText;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Six of these parameters are String and four are boolean, several of them side by side,
        // so swapping two would still compile but pass the wrong text or state.
        return IdentityVerifyDialogKt.identityVerifyDialog(title, message, value, onValueChange, onConfirm, onDismiss,
                confirmText, modifier, icon, enabled, isError, showIcon, errorText, alternativeEnabled, onAlternative,
                alternativeText, changed, changedExtra, defaults, (s0.r_2) composer, (Integer) changedFlags);
    }
}
