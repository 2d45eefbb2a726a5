/*
 * Sets the key from thirdBoolKey() to the held Boolean in the given MutablePreferences scope.
 */
package database

import androidx.datastore.preferences.core.MutablePreferences

internal class ThirdBoolWriteLambda(
    private val value: Boolean
) {
    suspend fun invokeOnScope(scope: MutablePreferences) {
        scope[thirdBoolKey()] = value
    }
}
