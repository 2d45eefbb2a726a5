/*
 * Passes one passkey entry to PasskeyViewModel.savePasskey when invoked and returns nothing.
 */
package app.filter.state

import app.vault2.PasskeyViewModel
import raltatix.ru.monica.data.PasskeyEntry

internal class SavePasskeyAction(
    private val service: PasskeyViewModel,
    private val entry: PasskeyEntry
) {
    suspend operator fun invoke() {
        service.savePasskey(entry)
    }
}
