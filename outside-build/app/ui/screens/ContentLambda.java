/*
 * Holds four padding ints, a click callback, a shape object and two mutable state holders, all
 * fixed when the instance is built. When called with a scope, it passes those values and the scope
 * to GeneratorFieldUtils.renderContent. The fields are final, so every call on one instance uses
 * the same values.
 */
package app.ui.screens;

import U.ContentScope;

import androidx.compose.ui.platform.PlatformController;

import l7.Function1;

import s0.MutableState;

public final class ContentLambda implements Function1 {
    public final int paddingStart;

    public final int paddingTop;

    public final int paddingEnd;

    public final int paddingBottom;

    public final Function1 onClick;

    public final PlatformController shape;

    public final MutableState background;

    public final MutableState foreground;

    public ContentLambda(int paddingStart, int paddingTop, int paddingEnd, int paddingBottom,
            Function1 onClick, PlatformController shape, MutableState background, MutableState foreground) {
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.onClick = onClick;
        this.shape = shape;
        this.background = background;
        this.foreground = foreground;
    }

    @Override
    public final Object invoke(Object scope) {
        // The argument is cast to ContentScope before the call, so an argument of any other type
        // throws ClassCastException. Whatever renderContent returns is returned unchanged.
        return GeneratorFieldUtils.renderContent(this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.onClick, this.shape, this.background, this.foreground, (ContentScope) scope);
    }
}
