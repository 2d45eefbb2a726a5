/*
 * Suspendable action that refreshes the bank card view model first and then the document view
 * model.
 */
package app.ui.screens

import app.vault2.BankCardViewModel
import app.vault2.DocumentViewModel

class SequentialSuspendAction(
    private val bankCardViewModel: BankCardViewModel,
    private val documentViewModel: DocumentViewModel
) {
    public suspend fun invokeWith() {
        bankCardViewModel.refresh()
        documentViewModel.refresh()
    }
}
