/*
 * Captures fifteen arguments so that a later invoke, made through the p_2 interface, can hand them
 * to DraggableBottomNav.renderQuickAddForm. The constructor copies every argument into a final
 * field. invoke adds its composer, cast to r_2, and its changed value, cast to Integer, after
 * flags2, and returns whatever renderQuickAddForm returns.
 */
package app.ui.components;

import L0.m_2;

import l7.a_2;
import l7.l_2;
import l7.p_2;

import s0.r_2;

public final class ContentLambda2 implements p_2 {
    public final NavItem item;
    public final float elevation;
    public final String title;
    public final l_2 onTitleChange;
    public final String account;
    public final l_2 onAccountChange;
    public final String password;
    public final l_2 onPasswordChange;
    public final boolean isEnabled;
    public final a_2 onDone;
    public final a_2 onCancel;
    public final m_2 modifier;
    /**
     * flags0 to flags2 are the last stored arguments and pass through unchanged, so their order
     * here must match the parameter order of renderQuickAddForm.
     */
    public final int flags0;
    public final int flags1;
    public final int flags2;

    public ContentLambda2(NavItem item, float elevation, String title, l_2 onTitleChange, String account,
            l_2 onAccountChange, String password, l_2 onPasswordChange, boolean isEnabled,
            a_2 onDone, a_2 onCancel, m_2 modifier, int flags0, int flags1, int flags2) {
        this.item = item;
        this.elevation = elevation;
        this.title = title;
        this.onTitleChange = onTitleChange;
        this.account = account;
        this.onAccountChange = onAccountChange;
        this.password = password;
        this.onPasswordChange = onPasswordChange;
        this.isEnabled = isEnabled;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.flags0 = flags0;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * A composer that is not an r_2, or a changed that is not an Integer, makes a cast throw
     * ClassCastException before renderQuickAddForm runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return DraggableBottomNav.renderQuickAddForm(this.item, this.elevation, this.title, this.onTitleChange, this.account, this.onAccountChange, this.password, this.onPasswordChange, this.isEnabled, this.onDone, this.onCancel, this.modifier, this.flags0, this.flags1, this.flags2, (r_2) composer, (Integer) changed);
    }
}
