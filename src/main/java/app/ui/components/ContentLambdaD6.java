/*
 * Replays one recorded OutlinedTextField call whose value is a plain String. Construction copies
 * every argument into a final field, and each invoke sends them back in that order, with the
 * composer, cast to Composer, inserted after colors and before the four flag ints. The result is
 * always Unit.INSTANCE, and since no field is reassigned, repeated invokes differ only in the
 * composer used.
 */
package app.ui.components;

import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

/**
 * Captures all 23 arguments of one OutlinedTextField call plus four changed ints, so invoke can
 * rerun it. Here value is a String, whereas ContentLambdaA6 takes a TextFieldValue.
 */
public final class ContentLambdaD6 implements Function2 {
    /**
     * invoke always passes this stored String, so new text requires building a new
     * ContentLambdaD6.
     */
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    /**
     * maxLines and minLines are kept without any check between them, so a pair such as 3 and 1 is
     * forwarded exactly as given.
     */
    public final int maxLines;
    public final int minLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * changed to changed3 are the four trailing int arguments of the call, in this order. Only
     * changed is modified, and only at invoke time.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    public ContentLambdaD6(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon,
            Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError,
            VisualTransformation visualTransformation, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, MutableInteractionSource interactionSource,
            Shape shape, TextFieldColors colors, int changed, int changed1, int changed2, int changed3) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    /**
     * The flags forwarded come only from the fields, so invokes with different changed arguments
     * produce the same call. A composer of another type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // this.changed | 1 forces the lowest bit on: a stored 2 becomes 3, 4 becomes 5, and 5
        // stays 5. The other three flag ints are passed as stored.
        OutlinedTextFieldKt.OutlinedTextField(this.value, this.onValueChange, this.modifier, this.enabled,
                this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon,
                this.prefix, this.suffix, this.supportingText, this.isError, this.visualTransformation,
                this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines,
                this.interactionSource, this.shape, this.colors, ((Composer)composer), this.changed | 1, this.changed1,
                this.changed2, this.changed3);
        // Always returns Unit.INSTANCE once OutlinedTextField has run.
        return Unit.INSTANCE;
    }
}
