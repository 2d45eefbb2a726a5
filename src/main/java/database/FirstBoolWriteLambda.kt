/*
 * Sets the key from firstBoolKey() to the held Boolean in the given MutablePreferences scope.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

internal class FirstBoolWriteLambda(
    private val value: Boolean
) {
    suspend fun invokeOnScope(scope: MutablePreferences) {
        scope[firstBoolKey()] = value
    }
}
