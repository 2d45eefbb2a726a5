package raltatix.ru.monica.autofill_ng;

import l7.a_2;
import l7.l_2;
import l7.p_2;

import s0.r_2;

/**
 * Holds every argument given at construction and passes them unchanged, in the same order, to
 * AutofillPickerScreens.w each time invoke runs.
 */
public final class AutofillPasswordContent implements p_2 {
    public final AutofillPasswordGeneratorOptions generatorOptions;
    public final a_2 loadingFlow;
    public final l_2 onChange;
    public final l_2 onCopy;
    public final l_2 onDismiss;
    public final l_2 onGenerate;
    public final l_2 onSelect;
    public final l_2 onValidate;
    public final a_2 errorFlow;
    public final a_2 resultFlow;
    public final a_2 suggestionsFlow;
    public final a_2 stateFlow;
    public final String query;

    public AutofillPasswordContent(String query, AutofillPasswordGeneratorOptions generatorOptions, a_2 suggestionsFlow, l_2 onGenerate, l_2 onCopy, l_2 onDismiss, l_2 onSelect, l_2 onChange, l_2 onValidate, a_2 resultFlow, a_2 stateFlow, a_2 errorFlow, a_2 loadingFlow, int minLength, int maxLength) {
        this.query = query;
        this.generatorOptions = generatorOptions;
        this.suggestionsFlow = suggestionsFlow;
        this.onGenerate = onGenerate;
        this.onCopy = onCopy;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onValidate = onValidate;
        this.resultFlow = resultFlow;
        this.stateFlow = stateFlow;
        this.errorFlow = errorFlow;
        this.loadingFlow = loadingFlow;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // This call is positional, so the argument order must match w's parameters exactly. A
        // composer that is not an r_2, or a changed value that is not an Integer, throws
        // ClassCastException here.
        return AutofillPickerScreens.w(this.query, this.generatorOptions, this.suggestionsFlow, this.onGenerate, this.onCopy, this.onDismiss, this.onSelect, this.onChange, this.onValidate, this.resultFlow, this.stateFlow, this.errorFlow, this.loadingFlow, this.minLength, this.maxLength, (r_2) composer, (Integer) changed);
    }

    public final int minLength;
    public final int maxLength;
}
