/*
 * Keeps fifteen arguments for ImportLayoutKt.buildImportLayout in final fields and forwards them,
 * in constructor order, on each invoke. The composer, cast to r_2, and changed, cast to Integer,
 * follow them. The return value is whatever buildImportLayout returns.
 */
package app.ui.components;

import L0.m_2;

import l7.l_2;
import l7.p_2;

import s0.r_2;

import raltatix.ru.monica.data.ImportSource;

public final class ContentLambda8 implements p_2 {
    public final ImportSource source;
    public final l_2 onResult;
    /**
     * The eight ints from width to bottom are passed on exactly as stored, with no range check, so
     * a negative padding, for example, reaches buildImportLayout as it is.
     */
    public final int width;
    public final int height;
    public final int padding;
    public final int spacing;
    public final int start;
    public final int end;
    public final int top;
    public final int bottom;
    public final boolean isEnabled;
    public final m_2 modifier;
    public final int index;
    public final int mask;
    public final int extra;

    public ContentLambda8(ImportSource source, l_2 onResult, int width, int height, int padding, int spacing,
            int start, int end, int top, int bottom, boolean isEnabled, m_2 modifier, int index, int mask,
            int extra) {
        this.source = source;
        this.onResult = onResult;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.index = index;
        this.mask = mask;
        this.extra = extra;
    }

    /**
     * Either cast throws ClassCastException on an argument of the wrong type.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return ImportLayoutKt.buildImportLayout(this.source, this.onResult, this.width, this.height, this.padding, this.spacing, this.start, this.end, this.top, this.bottom, this.isEnabled, this.modifier, this.index, this.mask, this.extra, (r_2) composer, (Integer) changed);
    }
}
