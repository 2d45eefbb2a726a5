/*
 * Sets the key from secondBoolKey() to the held Boolean in the given MutablePreferences scope.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

internal class SecondBoolWriteLambda(
    private val value: Boolean
) {
    suspend fun invokeOnScope(scope: MutablePreferences) {
        scope[secondBoolKey()] = value
    }
}
