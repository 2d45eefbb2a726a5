/*
 * Holds twenty values for ScreenContentKt.screenContent and presents them as a two-argument
 * function object that takes only a Composer and an Integer change mask. Ten of the stored values
 * are function objects with zero to two parameters. The rest are booleans, two floats, a Map, a
 * KeyFileSource, a ShapeSpec and two ints. invoke forwards all of them unchanged, followed by the
 * two call arguments.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import shapes.ShapeSpec;

import vault.KeyFileSource;

public final class ScreenRenderer2 implements Function2 {
    public final boolean enabled;
    /**
     * threshold and ratio are adjacent floats. Nothing here checks their range, and swapping them
     * would still compile.
     */
    public final float threshold;
    public final float ratio;
    public final KeyFileSource sizeSpec;
    /**
     * A raw Map stored by reference, not copied, so screenContent receives the same map object the
     * creator passed in.
     */
    public final Map attributes;
    public final ShapeSpec shape;
    public final boolean visible;
    public final boolean selected;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function1 colorProvider;
    public final Function1 textProvider;
    public final Function1 iconProvider;
    public final Function2 supportingContent;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function0 modifierFactory;
    public final Function1 onValueChange;
    /**
     * Passed on as given: no check here keeps minLines at or below maxLines, so a pair such as 3
     * and 1 reaches screenContent unchanged.
     */
    public final int minLines;
    public final int maxLines;

    public ScreenRenderer2(boolean enabled, float threshold, float ratio, KeyFileSource sizeSpec, Map attributes, ShapeSpec shape, boolean visible, boolean selected, Function2 leadingContent, Function2 trailingContent, Function1 colorProvider, Function1 textProvider, Function1 iconProvider, Function2 supportingContent, Function1 onClick, Function1 onLongClick, Function0 modifierFactory, Function1 onValueChange, int minLines, int maxLines) {
        this.enabled = enabled;
        this.threshold = threshold;
        this.ratio = ratio;
        this.sizeSpec = sizeSpec;
        this.attributes = attributes;
        this.shape = shape;
        this.visible = visible;
        this.selected = selected;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.colorProvider = colorProvider;
        this.textProvider = textProvider;
        this.iconProvider = iconProvider;
        this.supportingContent = supportingContent;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifierFactory = modifierFactory;
        this.onValueChange = onValueChange;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    /**
     * Either cast can fail here, before screenContent runs: a first argument that is not a
     * Composer or a second that is not an Integer throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return ScreenContentKt.screenContent(this.enabled, this.threshold, this.ratio, this.sizeSpec, this.attributes, this.shape, this.visible, this.selected, this.leadingContent, this.trailingContent, this.colorProvider, this.textProvider, this.iconProvider, this.supportingContent, this.onClick, this.onLongClick, this.modifierFactory, this.onValueChange, this.minLines, this.maxLines, (Composer) composer, ((Integer) changed).intValue());
    }
}
