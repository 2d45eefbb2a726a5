/*
 * Suspendable action that checks the current query text with crypto and, on a match, hands the
 * collected id set to the callback and resets the query, id set, sync and busy flags; otherwise it
 * only turns the sync flag on.
 */
package app.ui.screens

import crypto2.CryptoManager
import androidx.compose.runtime.MutableState

class ResetStateSuspendLambda(
    private val crypto: CryptoManager,
    private val callback: (Set<Long>) -> Unit,
    private val queryState: MutableState<String>,
    private val idSetState: MutableState<Set<Long>>,
    private val syncEnabledState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>
) {
    public suspend fun invoke() {
        // On a match the collected ids are handed over and the input state is reset
        if (crypto.matchesWalletType(getQueryValue(queryState))) {
            // The ids are read before the set is cleared on the next line, so the callback
            // receives the collected set and not an empty one.
            callback(getIdSet(idSetState))
            setSet(idSetState, emptySet())
            setSearchText(queryState, "")
            setSyncEnabled(syncEnabledState, false)
            setBusy(busyState, false)
            return
        }
        // Reached only when the check fails, and the query, id set and busy flag are left as they
        // were.
        setSyncEnabled(syncEnabledState, true)
    }
}
