/*
 * Sets the key from fourthBoolKey() to the held Boolean in the given MutablePreferences scope.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

internal class FourthBoolWriteLambda(
    private val value: Boolean
) {
    suspend fun invokeOnScope(scope: MutablePreferences) {
        scope[fourthBoolKey()] = value
    }
}
