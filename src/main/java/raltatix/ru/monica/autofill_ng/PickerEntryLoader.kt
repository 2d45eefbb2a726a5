package raltatix.ru.monica.autofill_ng

import database.CategoryPreferencesRepository
import kotlinx.coroutines.flow.first

/**
 * Reads the grid column count from the first settings value emitted by
 * [CategoryPreferencesRepository].
 */
internal class PickerEntryLoader(
    private val categoryPreferences: CategoryPreferencesRepository
) {
    suspend fun load(): Int {
        // first() suspends until one emission arrives and then stops collecting, so later settings
        // changes are ignored.
        val settings = categoryPreferences.settingsFlow.first()
        return settings.gridColumns
    }
}
