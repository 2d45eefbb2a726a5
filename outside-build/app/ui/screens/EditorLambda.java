/*
 * Stores twenty values that configure the editor screen: a Modifier, strings, EditorColors, a
 * ListDensity, an attributes map, callbacks, boolean flags and three ints. Each invoke replays
 * them to EditorScreenKt.renderEditorScreen, with the composer and change mask appended last. The
 * argument list in invoke must stay in step with the render function's parameters. Many adjacent
 * parameters are booleans or Function1 callbacks, so a wrong order would still compile and would
 * not be caught.
 */
package app.ui.screens;

import B1.EditorColors;

import L0.Modifier;

import java.util.Map;

import l7.Function1;
import l7.Function2;

import s0.Composer;

import raltatix.ru.monica.data.ListDensity;

public final class EditorLambda implements Function2 {
    public final Modifier modifier;

    public final String title;

    public final Function1 leading;

    public final EditorColors colors;

    public final Function1 trailing;

    public final boolean enabled;

    public final Function1 onClick;

    public final boolean visible;

    public final ListDensity shape;

    /**
     * Only the reference is stored; the constructor does not copy the map. Changes the caller
     * makes to the same map later are therefore visible when invoke runs.
     */
    public final Map attributes;

    public final Function1 onChange;

    public final Function2 content;

    public final String placeholder;

    public final Function1 supporting;

    public final boolean singleLine;

    public final boolean readOnly;

    public final boolean error;

    public final int minLines;

    public final int maxLines;

    public final int flags;

    public EditorLambda(Modifier modifier, String title, Function1 leading, EditorColors colors,
            Function1 trailing, boolean enabled, Function1 onClick, boolean visible,
            ListDensity shape, Map attributes, Function1 onChange, Function2 content,
            String placeholder, Function1 supporting, boolean singleLine, boolean readOnly,
            boolean error, int minLines, int maxLines, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.leading = leading;
        this.colors = colors;
        this.trailing = trailing;
        this.enabled = enabled;
        this.onClick = onClick;
        this.visible = visible;
        this.shape = shape;
        this.attributes = attributes;
        this.onChange = onChange;
        this.content = content;
        this.placeholder = placeholder;
        this.supporting = supporting;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.error = error;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both arguments are cast: composer to Composer, and changed to Integer and then unboxed.
        // Passing a change value that is null or not an Integer throws before renderEditorScreen
        // is reached.
        return EditorScreenKt.renderEditorScreen(this.modifier, this.title, this.leading, this.colors, this.trailing, this.enabled, this.onClick, this.visible, this.shape, this.attributes, this.onChange, this.content, this.placeholder, this.supporting, this.singleLine, this.readOnly, this.error, this.minLines, this.maxLines, this.flags, (Composer) composer, ((Integer) changed).intValue());
    }
}
