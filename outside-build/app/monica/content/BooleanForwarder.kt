/*
 * Captures six values at construction and replays them into one shared batch routine of
 * TotpImportContent each time a Boolean result arrives.
 */
package app.monica.content

import android.content.Context
import callbacks.Callback
import kotlin.jvm.internal.N_2

// Forwards the boolean result together with the captured values to TotpImportContent.batchCallback.
class BooleanForwarder(
    @JvmField val totpRepository: N_2,
    @JvmField val vaultRepository: N_2,
    @JvmField val sessionManager: N_2,
    @JvmField val selectedIds: MutableList<VaultEntry>,
    @JvmField val context: Context,
    @JvmField val callback: N_2,
) : Callback<Boolean> {

    /**
     * The flag goes last, after the six fields in constructor order, and batchCallback's result is
     * returned unchanged as Any?, so callers receive its value.
     */
    override fun invoke(locked: Boolean): Any? = TotpImportContent.batchCallback(
        totpRepository,
        vaultRepository,
        sessionManager,
        selectedIds,
        context,
        callback,
        locked
    )
}
