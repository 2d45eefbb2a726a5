/*
 * Captures twelve values and, on each two-argument invoke, forwards them in declaration order,
 * followed by the arguments cast to r_2 and Integer, to ChipKt.renderChip, returning its result.
 */
package app.ui;

import app.vault2.FieldKind;
import app.vault2.PasswordGeneratorViewModel;
import app.vault2.PasswordViewModel;

import l7.a_2;
import l7.p_2;

import s0.r_2;

/**
 * Lambda that passes its captured state on to the chip renderer.
 */
public final class ContentLambda5 implements p_2 {
    public final boolean enabled;

    public final float alpha;

    public final PasswordGeneratorViewModel shape;

    public final PasswordViewModel colors;

    public final int elevation;

    public final a_2 onClick;

    public final FieldKind style;

    /**
     * Forwarded as given; a null label is passed on unchanged.
     */
    public final String label;

    public final boolean selected;

    public final a_2 onSelect;

    public final int width;

    public final int height;

    public ContentLambda5(boolean enabled, float alpha, PasswordGeneratorViewModel shape, 
            PasswordViewModel colors, int elevation, a_2 onClick, 
            FieldKind style, String label, boolean selected, a_2 onSelect, 
            int width, int height) {
        this.enabled = enabled;
        this.alpha = alpha;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.onClick = onClick;
        this.style = style;
        this.label = label;
        this.selected = selected;
        this.onSelect = onSelect;
        this.width = width;
        this.height = height;
    }

    /**
     * onClick and onSelect are both a_2, and elevation, width and height are all int, so this
     * order must match renderChip's parameters; a swap compiles without error.
     */
    @Override
    public final Object invoke(Object var1, Object var2) {
        return ChipKt.renderChip(this.enabled, this.alpha, this.shape, this.colors, this.elevation, this.onClick, this.style, this.label, this.selected, this.onSelect, this.width, this.height, (r_2)var1, (Integer)var2);
    }
}
