/*
 * Stores seventeen arguments in final fields so that invoke can later pass them, in the same
 * order, to FormContentKt.renderForm. invoke adds its composer, cast to r_2, and its changed
 * value, cast to Integer, after flags2, and returns the result of renderForm unchanged. An
 * instance is fixed once built, so changing any argument means building a new ContentLambda4.
 */
package app.ui.components;

import L0.m_2;

import java.util.Map;

import l7.a_2;
import l7.l_2;
import l7.p_2;

import s0.r_2;

import raltatix.ru.monica.data.ListDensity;

public final class ContentLambda4 implements p_2 {
    public final String title;
    /**
     * options is a raw Map kept by reference, so entries put into that map after construction are
     * seen by the next invoke.
     */
    public final Map options;
    public final l_2 onSelect;
    public final p_2 content;
    public final l_2 onConfirm;
    public final a_2 onDismiss;
    public final ListDensity density;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Integer badge;
    public final String subtitle;
    public final boolean isSelected;
    public final boolean isLoading;
    public final m_2 modifier;
    public final int flags;
    public final int flags1;
    public final int flags2;

    public ContentLambda4(String title, Map options, l_2 onSelect, p_2 content, l_2 onConfirm,
            a_2 onDismiss, ListDensity density, boolean isEnabled, boolean isVisible, Integer badge,
            String subtitle, boolean isSelected, boolean isLoading, m_2 modifier, int flags, int flags1,
            int flags2) {
        this.title = title;
        this.options = options;
        this.onSelect = onSelect;
        this.content = content;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.density = density;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.badge = badge;
        this.subtitle = subtitle;
        this.isSelected = isSelected;
        this.isLoading = isLoading;
        this.modifier = modifier;
        this.flags = flags;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * Casting throws ClassCastException when composer is not an r_2 or changed is not an Integer,
     * and renderForm is not called in that case.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return FormContentKt.renderForm(this.title, this.options, this.onSelect, this.content, this.onConfirm, this.onDismiss, this.density, this.isEnabled, this.isVisible, this.badge, this.subtitle, this.isSelected, this.isLoading, this.modifier, this.flags, this.flags1, this.flags2, (r_2) composer, (Integer) changed);
    }
}
