package database

import androidx.datastore.preferences.core.MutablePreferences

private class FourthBoolWriteLambda(
    private val value: Boolean
) {
    suspend fun invokeOnScope(scope: MutablePreferences) {
        // Overwrites fourthBoolKey(); writing the same flag again changes nothing.
        scope[fourthBoolKey()] = value
    }
}
