package app.ui.components;

import B1.f0_2;

import L0.m_2;

import T0.o1_2;

import U.q1_2;
import U.r1_2;

import l7.l_2;
import l7.p_2;

import n0.Ab;

import s0.r_2;

import w1.v1_2;

/**
 * Captures all 23 arguments of one OutlinedTextField call plus four changed ints, so invoke can
 * rerun it. Here value is a String, whereas ContentLambdaA6 takes a U_2.
 */
public final class ContentLambdaD6 implements p_2 {
    public final String value;
    public final l_2 onValueChange;
    public final m_2 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final v1_2 textStyle;
    public final p_2 label;
    public final p_2 placeholder;
    public final p_2 leadingIcon;
    public final p_2 trailingIcon;
    public final p_2 prefix;
    public final p_2 suffix;
    public final p_2 supportingText;
    public final boolean isError;
    public final f0_2 visualTransformation;
    public final r1_2 keyboardOptions;
    public final q1_2 keyboardActions;
    public final boolean singleLine;
    /**
     * maxLines and minLines are passed on as given; this class checks neither their range nor
     * their relation.
     */
    public final int maxLines;
    public final int minLines;
    public final J.l_2 interactionSource;
    public final o1_2 shape;
    public final Ab colors;
    /**
     * changed through changed3 are fixed at construction and are separate from the changed
     * argument that invoke receives.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    public ContentLambdaD6(String value, l_2 onValueChange, m_2 modifier, boolean enabled, boolean readOnly,
            v1_2 textStyle, p_2 label, p_2 placeholder, p_2 leadingIcon,
            p_2 trailingIcon, p_2 prefix, p_2 suffix, p_2 supportingText, boolean isError,
            f0_2 visualTransformation, r1_2 keyboardOptions,
            q1_2 keyboardActions, boolean singleLine, int maxLines, int minLines, J.l_2 interactionSource,
            o1_2 shape, Ab colors, int changed, int changed1, int changed2, int changed3) {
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

    @Override
    public final Object invoke(Object composer, Object changed) {
        return OutlinedTextFieldKt.OutlinedTextField(this.value, this.onValueChange, this.modifier, this.enabled,
                this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon,
                this.prefix, this.suffix, this.supportingText, this.isError, this.visualTransformation,
                this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines,
                this.interactionSource, this.shape, this.colors, this.changed, this.changed1, this.changed2,
                this.changed3, ((r_2)composer), ((Integer)changed));
    }
}
