package database

import androidx.datastore.preferences.core.MutablePreferences

class BooleanFlagWriter2(
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(editor: MutablePreferences) {
        editor[CategoryPreferencesRepository.booleanFlagKey()] = value
        // Turning the primary flag off also turns off the dependent flag.
        if (!value) {
            editor[CategoryPreferencesRepository.conjunctiveFlagKey()] = false
        }
    }
}
