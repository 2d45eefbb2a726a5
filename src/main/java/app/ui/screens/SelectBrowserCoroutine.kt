/*
 * Suspending block that stores the chosen provider type. It then passes null for the database id
 * unless the type is the one named in the first check, and for the vault id unless it is the one
 * named in the second. Any other type clears both ids.
 */
package app.ui.screens

import kotlinx.coroutines.CoroutineScope
import raltatix.ru.monica.autofill_ng.AutofillPreferences

internal class SelectBrowserCoroutine(
    private val preferences: AutofillPreferences,
    private val type: AutofillPreferences.ProviderType
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        preferences.setProviderType(type)
        // Reset the selection of every provider that was not chosen
        if (type != AutofillPreferences.ProviderType.KEEPASS) {
            preferences.setKeePassDatabaseId(null)
        }
        if (type != AutofillPreferences.ProviderType.MIVERA) {
            preferences.setMiveraVaultId(null)
        }
    }
}
