/*
 * Suspending block that clears the stored database id by passing null; the scope it receives is
 * unused.
 */
package app.ui.screens

import kotlinx.coroutines.CoroutineScope
import raltatix.ru.monica.autofill_ng.AutofillPreferences

internal class ImportBrowserCoroutine(
    private val preferences: AutofillPreferences
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        preferences.setKeePassDatabaseId(null)
    }
}
