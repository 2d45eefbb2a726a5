/*
 * Holds two messages, three l_2 state values, a Context and a click action. Each call of invoke()
 * hands all seven, in the constructor's parameter order, to AddEditPasswordScreenKt.confirmAction
 * and returns that method's result.
 */
package app.ui.screens;

import android.content.Context;

import l7.Function0;
import l7.l_2;

public final class DeferredContextProvider implements Function0 {
    public final Context $context;
    public final String $confirmMessage;
    public final l_2 $confirmState;
    public final String $dialogMessage;
    public final l_2 $dialogState;
    public final Function0 $onClick;
    public final l_2 $onDismissState;

    public DeferredContextProvider(String confirmMessage, l_2 confirmState, String dialogMessage, l_2 dialogState, Context context, Function0 onClick, l_2 onDismissState) {
        this.$confirmMessage = confirmMessage;
        this.$confirmState = confirmState;
        this.$dialogMessage = dialogMessage;
        this.$dialogState = dialogState;
        this.$context = context;
        this.$onClick = onClick;

        this.$onDismissState = onDismissState;
    }

    @Override // l7.Function0
    public final Object invoke() {
        String str = this.$confirmMessage;
        String str2 = this.$dialogMessage;

        Context context = this.$context;
        Function0 targetAction = this.$onClick;

        // Nothing is checked or copied first: each stored reference, null included, goes to
        // confirmAction as held. Whatever confirmAction returns becomes the result of invoke().
        return AddEditPasswordScreenKt.confirmAction(str, this.$confirmState, str2, this.$dialogState, context, targetAction, this.$onDismissState);
    }
}
