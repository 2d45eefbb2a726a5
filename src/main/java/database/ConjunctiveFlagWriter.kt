package database

import androidx.datastore.preferences.core.MutablePreferences

class ConjunctiveFlagWriter(
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        // The dependent flag can only be on while the primary flag is on.
        val primaryFlag = editor[CategoryPreferencesRepository.booleanFlagKey()] ?: false
        editor[CategoryPreferencesRepository.conjunctiveFlagKey()] = value && primaryFlag
    }
}
