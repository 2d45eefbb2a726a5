/*
 * Captures sixteen values and, on each two-argument invoke, forwards them in declaration order,
 * followed by the arguments cast to r_2 and Integer, to ButtonKt.renderButton, returning its
 * result unchanged.
 */
package app.ui;

import app.vault2.LocalKeePassViewModel;
import app.vault2.PasswordViewModel;
import app.vault2.TotpViewModel;

import l7.a_2;
import l7.l_2;
import l7.p_2;
import l7.t_2;

import s0.r_2;

/**
 * Lambda that passes its captured state on to the button renderer.
 */
public final class ContentLambda6 implements p_2 {
    public final boolean enabled;

    public final float alpha;

    public final TotpViewModel colors;

    public final PasswordViewModel shape;

    public final LocalKeePassViewModel modifier;

    /**
     * Typed l_2, while onLongClick, onSelect and label are a_2, so onClick cannot be swapped with
     * them without a compile error.
     */
    public final l_2 onClick;

    public final a_2 onLongClick;

    public final t_2 interactionSource;

    public final boolean selected;

    /**
     * A boxed Long, unlike the primitive fields, so it can hold null, which is forwarded as null.
     */
    public final Long timestamp;

    public final ButtonStyle style;

    public final a_2 onSelect;

    public final boolean checked;

    public final a_2 label;

    public final int width;

    public final int height;

    public ContentLambda6(boolean enabled, float alpha, TotpViewModel colors, 
            PasswordViewModel shape, LocalKeePassViewModel modifier, l_2 onClick, 
            a_2 onLongClick, t_2 interactionSource, boolean selected, 
            Long timestamp, ButtonStyle style, a_2 onSelect, 
            boolean checked, a_2 label, int width, int height) {
        this.enabled = enabled;
        this.alpha = alpha;
        this.colors = colors;
        this.shape = shape;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.interactionSource = interactionSource;
        this.selected = selected;
        this.timestamp = timestamp;
        this.style = style;
        this.onSelect = onSelect;
        this.checked = checked;
        this.label = label;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        // onLongClick, onSelect and label share a_2, and width and height share int, so only this
        // order ties each to its parameter. An argument of another type throws ClassCastException
        // at its cast.
        return ButtonKt.renderButton(this.enabled, this.alpha, this.colors, this.shape, this.modifier, this.onClick, this.onLongClick, this.interactionSource, this.selected, this.timestamp, this.style, this.onSelect, this.checked, this.label, this.width, this.height, (r_2)var1, (Integer)var2);
    }
}
