/*
 * Captures a password generator dialog's inputs, callbacks and flows so the dialog can be rendered
 * later through a plain two-argument function call that supplies the Composer. The constructor
 * stores each argument in a final field. invoke reads them all and returns Unit, so repeated
 * invocations render the dialog with identical inputs.
 */
package raltatix.ru.monica.autofill_ng;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument given at construction and passes them unchanged, in the same order, to
 * AutofillPickerScreens.AutofillPasswordGeneratorDialog each time invoke runs.
 */
public final class AutofillPasswordContent implements Function2 {
    public final AutofillPasswordGeneratorOptions generatorOptions;
    public final Function0 loadingFlow;
    public final Function1 onChange;
    public final Function1 onCopy;
    public final Function1 onDismiss;
    public final Function1 onGenerate;
    public final Function1 onSelect;
    public final Function1 onValidate;
    public final Function0 errorFlow;
    public final Function0 resultFlow;
    public final Function0 suggestionsFlow;
    public final Function0 stateFlow;
    public final String query;

    /**
     * Parameter order matches the dialog call in invoke, except that the Composer is inserted
     * before minLength. Nothing is checked here, so nulls are stored as given.
     */
    public AutofillPasswordContent(String query, AutofillPasswordGeneratorOptions generatorOptions, Function0 suggestionsFlow, Function1 onGenerate, Function1 onCopy, Function1 onDismiss, Function1 onSelect, Function1 onChange, Function1 onValidate, Function0 resultFlow, Function0 stateFlow, Function0 errorFlow, Function0 loadingFlow, int minLength, int maxLength) {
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
        // This call is positional, so the argument order must match the dialog's parameters
        // exactly. A composer that is not a Composer throws ClassCastException here.
        AutofillPickerScreens.INSTANCE.AutofillPasswordGeneratorDialog(this.query, this.generatorOptions, this.suggestionsFlow, this.onGenerate, this.onCopy, this.onDismiss, this.onSelect, this.onChange, this.onValidate, this.resultFlow, this.stateFlow, this.errorFlow, this.loadingFlow, (Composer) composer, this.minLength | 1, this.maxLength);
        return Unit.INSTANCE;
    }

    /**
     * Reaches the dialog with its lowest bit set: 6 becomes 7 and 7 stays 7, so an even value is
     * never passed as given.
     */
    public final int minLength;
    /**
     * Passed through unchanged as the final argument, right after the adjusted minLength.
     */
    public final int maxLength;
}
